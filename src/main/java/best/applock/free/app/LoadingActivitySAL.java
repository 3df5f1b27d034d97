/*
 * Splash screen that starts the background service, waits one second, then opens MainActivitySAL
 * and closes itself.
 */
package best.applock.free.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import best.applock.free.app.services.AppCheckServices;

public class LoadingActivitySAL extends AppCompatActivity {

    Context context;
    /**
     * Delay in milliseconds before leaving the splash screen.
     */
    private static int TIME_OUT = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        context = this.getApplicationContext();
        // startService returns null when the service cannot be found, and in that case the start
        // is requested a second time.
        if(startService(new Intent(this,AppCheckServices.class)) == null){
            startService(new Intent(this,AppCheckServices.class));
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showActivity();
            }
        },TIME_OUT);
    }

    private void showActivity(){
        Intent i = new Intent(LoadingActivitySAL.this,MainActivitySAL.class);
        startActivity(i);
        // Removes the splash from the back stack so Back does not return to it.
        finish();
    }
}
