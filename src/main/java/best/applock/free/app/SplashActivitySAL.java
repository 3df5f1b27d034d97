package best.applock.free.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Launcher entry: goes straight on to the password screen. SettingsSAL disables this component to
 * hide the app.
 */
public class SplashActivitySAL extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, PasswordActivitySAL.class));
        finish();
    }
}
