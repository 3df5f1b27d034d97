/*
 * Checks the Intent.EXTRA_PHONE_NUMBER extra of an incoming broadcast against the stored "appcode"
 * preference. On a match it starts PasswordActivitySAL. The fallback "12345" is the same default
 * the settings screen shows when no code is saved.
 */
package best.applock.free.app.Broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import best.applock.free.app.PasswordActivitySAL;

public class CallReciever extends BroadcastReceiver {

    SharedPreferences.Editor editor;
    SharedPreferences sharedPreferences;

    @Override
    public void onReceive(Context context, Intent intent) {

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = sharedPreferences.edit();
        Bundle extras = intent.getExtras();
        if (extras != null) {

            String phoneNumber= intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);

            // The match is exact string equality, so a stored code of 12345 matches only the
            // string "12345".
            if (phoneNumber.equals(sharedPreferences.getString("appcode", "12345"))) {
                Intent i = new Intent(context, PasswordActivitySAL.class);
                // NEW_TASK is needed because a receiver's context has no activity task to start
                // into.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        }

    }
}
