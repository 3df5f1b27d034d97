/*
 * Robolectric checks of the whole app flow. They cover the launcher hand-off, the code gate, the
 * delayed loading step, the ads singleton, the settings controls, the dial-code broadcast and the
 * network helper. Most tests start a real activity and click its views. They then read what
 * Robolectric recorded: started activities and services, toasts, dialogs, component states and
 * default preferences.
 */
package best.applock.free.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import best.applock.free.app.Fragments.SettingsSAL;
import best.applock.free.app.Utils.MyUtils;
import best.applock.free.app.services.AppCheckServices;

@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    /**
     * Robolectric gives each test a fresh application, so these preferences start empty and the
     * "12345" default applies unless a test stores a code.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    private static <T extends Activity> T start(Class<T> type) {
        // setup() drives the activity through create, start, resume and visible, so views and
        // listeners exist before a test clicks them.
        return Robolectric.buildActivity(type).setup().get();
    }

    private String started() {
        // Work posted to the main looper runs first. The next queued start is then popped, so each
        // call sees each started activity once, or null if none.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private String code(Activity password, String code) {
        ((EditText) password.findViewById(R.id.editpassword)).setText(code);
        password.findViewById(R.id.btnopen).performClick();
        return started();
    }

    @Test
    public void launcherOpensPasswordScreen() {
        assertTrue(start(SplashActivitySAL.class).isFinishing());
        assertEquals(PasswordActivitySAL.class.getName(), started());
    }

    @Test
    public void passwordOpensLoadingOnlyForStoredCode() {
        prefs.edit().putString("appcode", "4321").commit();
        Activity password = start(PasswordActivitySAL.class);
        // Once "4321" is stored, the default "12345" is rejected. So are empty input and "12345",
        // giving the two toasts counted below.
        assertNull(code(password, "12345"));
        assertNull(code(password, ""));
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Wrong code", ShadowToast.getTextOfLatestToast());
        assertFalse(password.isFinishing());
        // Only after the right code does the screen start LoadingActivitySAL and begin finishing.
        assertEquals(LoadingActivitySAL.class.getName(), code(password, "4321"));
        assertTrue(password.isFinishing());
    }

    @Test
    public void loadingStartsServiceThenMainAfterOneSecond() {
        Activity loading = start(LoadingActivitySAL.class);
        Intent service = shadowOf(app).getNextStartedService();
        // The started intent is resolved through the package manager to the class of the service
        // that would run it.
        assertEquals(AppCheckServices.class.getName(), app.getPackageManager().resolveService(service, 0).serviceInfo.name);
        // Nothing starts before the clock moves. Advancing one second of looper time then starts
        // MainActivitySAL and finishes the loading screen.
        assertNull(started());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivitySAL.class.getName(), started());
        assertTrue(loading.isFinishing());
    }

    @Test
    public void mainShowsSettingsAndAnAdOnBack() {
        MainActivitySAL main = start(MainActivitySAL.class);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SettingsSAL);
        // The reference is kept because Back swaps the field. The old ad reads unloaded after
        // show(), while the field holds a newly loaded one.
        InterstitialAd ad = AdsManagerSAL.mInterstitialAd;
        assertTrue(ad.isLoaded());
        main.onBackPressed();
        assertFalse(ad.isLoaded());
        assertTrue(AdsManagerSAL.mInterstitialAd.isLoaded());
    }

    @Test
    public void adsWithoutContextNeitherThrowNorLoad() {
        AdsManagerSAL.getInstance().SetContext(null);
        // With no context and no ad object, showing must not throw, and loading must still leave
        // an ad object, just not a loaded one.
        AdsManagerSAL.mInterstitialAd = null;
        AdsManagerSAL.getInstance().ShowAdmobInterstitalAds();
        AdsManagerSAL.getInstance().loadAdmobInterstitialAds();
        assertFalse(AdsManagerSAL.mInterstitialAd.isLoaded());
    }

    @Test
    public void radioButtonsSwapUnlockLayouts() {
        Activity main = start(MainActivitySAL.class);
        View dialer = main.findViewById(R.id.layoutdialer);
        View magic = main.findViewById(R.id.layoutmagic);
        // radioButton hides the dialer layout and shows the magic one; radioButton1 reverses this.
        main.findViewById(R.id.radioButton).performClick();
        assertEquals(View.GONE, dialer.getVisibility());
        assertEquals(View.VISIBLE, magic.getVisibility());
        main.findViewById(R.id.radioButton1).performClick();
        assertEquals(View.VISIBLE, dialer.getVisibility());
        assertEquals(View.GONE, magic.getVisibility());
    }

    @Test
    public void hideAppStoresFlagAndTogglesLauncher() {
        View hide = start(MainActivitySAL.class).findViewById(R.id.hideappswitch);
        ComponentName splash = new ComponentName(app, SplashActivitySAL.class);
        // Each click toggles the flag, stored as the string "1" or "0". It also disables or
        // re-enables the launcher component, which hides or restores the app icon.
        hide.performClick();
        assertEquals("1", prefs.getString("hideapp", null));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager().getComponentEnabledSetting(splash));
        hide.performClick();
        assertEquals("0", prefs.getString("hideapp", null));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(splash));
    }

    @Test
    public void codeDialogDoneStoresCodeAndCancelKeepsIt() {
        Activity main = start(MainActivitySAL.class);
        // BUTTON_POSITIVE is -1 and BUTTON_NEGATIVE is -2, so the typed codes are "7-1" and then
        // "7-2". Only Done stores its code, so "7-1" survives the cancelled "7-2" in both the
        // preference and the label.
        for (int button : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            main.findViewById(R.id.layoutNumber).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.edit1)).setText("7" + button);
            dialog.getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("7-1", prefs.getString("appcode", null));
        assertEquals("7-1", ((TextView) main.findViewById(R.id.txtnumber)).getText().toString());
    }

    @Test
    public void tryButtonDialsStoredCode() {
        prefs.edit().putString("appcode", "2468").commit();
        // The try button opens the dialer prefilled with the stored code as a tel: URI; it does
        // not place a call.
        start(MainActivitySAL.class).findViewById(R.id.trybtn).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:2468", dial.getDataString());
    }

    @Test
    public void magicSwitchShowsAndStoresFlag() {
        prefs.edit().putString("magic", "1").commit();
        CompoundButton magic = start(MainActivitySAL.class).findViewById(R.id.enableapp);
        // The switch starts checked from the stored "1", and each click writes the flipped value
        // back as "0" or "1".
        assertTrue(magic.isChecked());
        magic.performClick();
        assertEquals("0", prefs.getString("magic", null));
        magic.performClick();
        assertEquals("1", prefs.getString("magic", null));
    }

    @Test
    public void dialingStoredCodeOpensPasswordScreen() {
        Intent call = new Intent(Intent.ACTION_NEW_OUTGOING_CALL);
        // Each broadcast copies the base intent so extras never build up on it. With no code
        // stored, dialing the default "12345" opens the password screen. A near miss and a
        // broadcast with no number open nothing.
        app.sendBroadcast(new Intent(call).putExtra(Intent.EXTRA_PHONE_NUMBER, "12345"));
        assertEquals(PasswordActivitySAL.class.getName(), started());
        app.sendBroadcast(new Intent(call).putExtra(Intent.EXTRA_PHONE_NUMBER, "1234"));
        app.sendBroadcast(call);
        assertNull(started());
    }

    @Test
    public void manageSpaceActivityFinishesAtOnce() {
        // The manifest names this activity as the app's manage-space screen, and it finishes as
        // soon as it is created.
        assertEquals(ManageSpaceActivitySAL.class.getName(), app.getApplicationInfo().manageSpaceActivityName);
        assertTrue(start(ManageSpaceActivitySAL.class).isFinishing());
    }

    @Test
    public void applicationIsTheManifestsInstance() {
        // getInstance() returns the Application object that Android created from the manifest.
        assertSame(app, AppLockApplicationSAL.getInstance());
    }

    @Test
    public void internetOnlyWhenActiveNetworkIsConnected() {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        // Connectivity depends on the state of the active network. It is true when that network is
        // CONNECTED, false when it is DISCONNECTED, and false when there is no active network at
        // all.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, 1, 0, true, State.CONNECTED));
        assertTrue(MyUtils.isInternetConnected(app));
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.DISCONNECTED, 1, 0, true, State.DISCONNECTED));
        assertFalse(MyUtils.isInternetConnected(app));
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(MyUtils.isInternetConnected(app));
    }
}
