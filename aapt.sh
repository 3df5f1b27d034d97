#!/bin/sh
# Unpacks the support library AARs into target/classes, then makes R (target/gen) and the
# resource apk (target/app.ap_) from src/main/res and the AARs' res/ with Debian's aapt.
set -e
cd "$(dirname "$0")/target"
res=""
pkgs=""
for aar in aar/*.aar; do
    d="${aar%.aar}"
    rm -rf "$d"
    unzip -qo "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d classes; fi
    if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
    if [ -s "$d/R.txt" ]; then pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"; fi
done
mkdir -p gen
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" -J gen -F app.ap_
