package best.applock.free.app.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by LoadingActivitySAL. The project holds no list of apps to check, so it does no checking.
 */
public class AppCheckServices extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
