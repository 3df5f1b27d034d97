package best.applock.free.app;

import android.app.Application;

public class AppLockApplicationSAL extends Application {

    // The following line should be changed to include the correct property id.
    public static final String PROPERTY_ID = "UA-XXXXXXXX-X";

    private static AppLockApplicationSAL appInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here; getInstance returns null until the application's onCreate has run.
        appInstance = this;

    }



    /**
     * Enum used to identify the tracker that needs to be used for tracking.
     */
    public enum TrackerName {
        APP_TRACKER, // Tracker used only in this app.
        GLOBAL_TRACKER
    }

    public static synchronized AppLockApplicationSAL getInstance(){
        return appInstance;
    }

}
