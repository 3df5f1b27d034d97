/*
 * Static event-logging entry point taking screen, action, name and label strings.
 */
package best.applock.free.app.Utils;

public class AppLockLogEvents {

    public static void logEvents(String screenName, String eventAction, String eventName, String eventLabel) {

    }
}
