/*
 * Builds the settings screen, which keeps every choice as a string in the default
 * SharedPreferences. The "appcode" value is set through the change-code dialog, shown in
 * textnumber and dialed by the try button, and CallReciever reads the same key. The hide switch
 * writes "hideapp" and changes the enabled state of the SplashActivitySAL component, and the
 * second switch writes "magic". Two radio buttons choose which of the dialer and magic panels is
 * visible. onCreateView must run before showChangeCodeDialog, because the dialog writes through
 * editor and textnumber, which are both assigned there.
 */
package best.applock.free.app.Fragments;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import best.applock.free.app.R;
import best.applock.free.app.SplashActivitySAL;

public class SettingsSAL extends Fragment {
    /**
     * Assigned in onCreateView. The one editor instance is shared by every listener and the
     * dialog, and each write is followed by commit().
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    TextView textnumber;
    RadioButton ra1, ra2;
    LinearLayout magic, dialer;

Switch hideappswitch;
    public static SettingsSAL newInstance() {
        return new SettingsSAL();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_settings, container, false);


        magic = (LinearLayout) v.findViewById(R.id.layoutmagic);

        dialer = (LinearLayout) v.findViewById(R.id.layoutdialer);

        // The starting state matches ra1 being checked: the dialer panel is visible and the magic
        // panel is hidden.
        magic.setVisibility(View.GONE);
        ra1 = (RadioButton) v.findViewById(R.id.radioButton1);
        ra2 = (RadioButton) v.findViewById(R.id.radioButton);
        ra1.setChecked(true);

        ra1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each listener clears the other button itself and swaps the panel visibility, so
                // one button stays checked and one panel stays shown.
                ra2.setChecked(false);
                dialer.setVisibility(View.VISIBLE);
                magic.setVisibility(View.GONE);

            }
        });

        ra2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ra1.setChecked(false);
                magic.setVisibility(View.VISIBLE);
                dialer.setVisibility(View.GONE);

            }
        });

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        editor = sharedPreferences.edit();


        hideappswitch = (Switch) v.findViewById(R.id.hideappswitch);

        // The switch is restored from the stored flag. Any value other than "1", including a
        // missing key (default "0"), shows it off.
        if (sharedPreferences.getString("hideapp", "0").equals("1")) {
            hideappswitch.setChecked(true);

        } else {
            hideappswitch.setChecked(false);

        }

        hideappswitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // By the time the click listener runs, the switch has already toggled, so
                // isChecked() gives the new state.
                if (hideappswitch.isChecked()) {
                    editor.putString("hideapp", "1");
                    editor.commit();
                    PackageManager p = getActivity().getPackageManager();
                    ComponentName componentName = new ComponentName(getActivity(), SplashActivitySAL.class);
                    // Disables the SplashActivitySAL component through the package manager.
                    // DONT_KILL_APP keeps the running process alive while the state changes.
                    p.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

                } else {
                    PackageManager p = getActivity().getPackageManager();
                    ComponentName componentName = new ComponentName(getActivity(), SplashActivitySAL.class);
                    // This branch re-enables the component before clearing the flag, the reverse
                    // order of the hide branch.
                    p.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    editor.putString("hideapp", "0");
                    editor.commit();
                }

            }
        });


        textnumber = (TextView) v.findViewById(R.id.txtnumber);

        // Shows the stored code, falling back to "12345" when none is saved.
        textnumber.setText(sharedPreferences.getString("appcode", "12345"));
        LinearLayout layoutNumber = (LinearLayout) v.findViewById(R.id.layoutNumber);
        layoutNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showChangeCodeDialog();

            }
        });

        Button trybtn = (Button) v.findViewById(R.id.trybtn);
        trybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer prefilled with tel: plus the code. It does not
                // place the call.
                intent.setData(Uri.parse("tel:" + sharedPreferences.getString("appcode", "12345")));
                startActivity(intent);
            }
        });


        final Switch enableapp = (Switch) v.findViewById(R.id.enableapp);

        // "magic" uses the same convention as "hideapp": "1" means on and anything else means off.
        if (sharedPreferences.getString("magic", "0").equals("1")) {
            enableapp.setChecked(true);
        } else {
            enableapp.setChecked(false);
        }


        enableapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (enableapp.isChecked() == false) {
                    editor.putString("magic", "0");
                    editor.commit();
                } else {
                    editor.putString("magic", "1");
                    editor.commit();
                }
            }
        });


        return v;
    }


    /**
     * Opens a dialog whose Done button saves the typed text as the new "appcode" and refreshes
     * textnumber. The text is stored exactly as typed. Cancel has an empty handler, so it changes
     * nothing.
     */
    public void showChangeCodeDialog() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        // The null root is passed because the dialog supplies the parent once setView attaches the
        // layout.
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.custom_dialog, null);
        dialogBuilder.setView(dialogView);

        final EditText edt = (EditText) dialogView.findViewById(R.id.edit1);

        dialogBuilder.setTitle("Open app");
        dialogBuilder.setMessage("Enter code to open app.");
        dialogBuilder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {


                editor.putString("appcode", edt.getText().toString());
                editor.commit();
                textnumber.setText(edt.getText().toString());

            }
        });
        dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        AlertDialog b = dialogBuilder.create();
        b.show();
    }
}
