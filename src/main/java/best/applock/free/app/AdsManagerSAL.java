/*
 * Keeps one shared interstitial ad. After SetContext, loading builds and requests an ad, and each
 * show call displays it only once it has loaded, then requests a replacement.
 */
package best.applock.free.app;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdsManagerSAL {
    private static AdsManagerSAL ourInstance = new AdsManagerSAL();
    Context context ;
    static InterstitialAd mInterstitialAd;
    public static AdsManagerSAL getInstance() {
        return ourInstance;
    }

    /**
     * Must precede loading; otherwise building the ad throws and the catch hides it.
     */
    public void SetContext(Context context){
        this.context = context;
    }

    public void loadAdmobInterstitialAds(){
        try {
            mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id));

            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }catch (Exception e){}

    }

    public void ShowAdmobInterstitalAds(){
        try {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            // Runs whether or not an ad was shown, replacing the static ad with a fresh request.
            loadAdmobInterstitialAds();
        }catch (Exception e){}

    }
}
