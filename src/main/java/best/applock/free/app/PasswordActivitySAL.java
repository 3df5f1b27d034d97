/*
 * Gate screen: one button compares the typed text with the stored code. On a match it opens the
 * next screen and closes itself; otherwise it shows a toast and stays open, keeping what was
 * typed.
 */
package best.applock.free.app;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Asks for the code that SettingsSAL keeps under "appcode"; the right one opens LoadingActivitySAL.
 */
public class PasswordActivitySAL extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        final EditText password = (EditText) findViewById(R.id.editpassword);
        findViewById(R.id.btnopen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The default "12345" must match the one in SettingsSAL and CallReciever.
                String code = PreferenceManager.getDefaultSharedPreferences(PasswordActivitySAL.this).getString("appcode", "12345");
                // The stored code is read again on every click, so a code changed in settings
                // applies at once. The comparison is exact, with no trimming, so a trailing space
                // fails.
                if (password.getText().toString().equals(code)) {
                    startActivity(new Intent(PasswordActivitySAL.this, LoadingActivitySAL.class));
                    // finish() drops this prompt from the back stack, so Back from the next screen
                    // does not return to it.
                    finish();
                } else {
                    Toast.makeText(PasswordActivitySAL.this, "Wrong code", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
