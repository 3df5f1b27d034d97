/*
 * Activity that finishes as soon as it is created, so opening it shows nothing and returns to the
 * previous screen.
 */
package best.applock.free.app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class ManageSpaceActivitySAL extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.finish();
    }
}
