/*
 * Main screen: it hands the ads singleton this activity, starts loading an interstitial, puts
 * SettingsSAL in the container, and offers the ad when Back is pressed.
 */
package best.applock.free.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import best.applock.free.app.Fragments.SettingsSAL;

public class MainActivitySAL extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The context has to be set before loading. The test with a null context shows that
        // loading then leaves an ad that never counts as loaded.
        AdsManagerSAL.getInstance().SetContext(this);
        AdsManagerSAL.getInstance().loadAdmobInterstitialAds();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, SettingsSAL.newInstance()).commit();
    }

    @Override
    public void onBackPressed() {
        // The ad is shown before super finishes the activity. The tests show that showing uses up
        // the loaded ad and leaves a fresh, loaded one in its place.
        AdsManagerSAL.getInstance().ShowAdmobInterstitalAds();
        super.onBackPressed();
    }
}
