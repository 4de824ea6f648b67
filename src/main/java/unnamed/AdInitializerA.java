/*
 * Builds and loads one interstitial ad on construction. It creates the ad on the given context,
 * takes the unit id from the first entry of MyApp.cachedAds, then loads it with a test-device
 * request.
 */
package unnamed;

import android.content.Context;

import sax.hotplayer.fullhdplayer.Localad.T2SMain_Activity.MyApp;

public class AdInitializerA {
    /**
     * Static and shared, so each new instance replaces it; requestTestAd reloads whichever ad was
     * assigned last.
     */
    public static InterstitialAd adInstance;
    private Context context;

    public AdInitializerA(Context context) {
        this.context = context;
        initAds();
    }

    public void initAds() {
        adInstance = new InterstitialAd(this.context);
        adInstance.setAdUnitId(MyApp.cachedAds.get(0).adUnitId);
        requestTestAd();
    }

    public static void requestTestAd() {
        AdRequestData adRequest = new AdRequestData.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        adInstance.loadAd(adRequest);
    }
}
