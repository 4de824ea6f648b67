package unnamed;

import android.content.Context;

import sax.hotplayer.fullhdplayer.Localad.T2SMain_Activity.MyApp;

/**
 * Constructing this stores a new shared static ad instance and requests an ad. An empty
 * MyApp.cachedAds throws IndexOutOfBoundsException.
 */
public class AdInitializerB {
    public static wo adInstance;
    public Context context;

    public AdInitializerB(Context context) {
        this.context = context;
        initAds();
    }

    public void initAds() {
        adInstance = new wo(this.context);
        adInstance.a(MyApp.cachedAds.get(0).adUnitId);
        requestTestAd();
    }

    /**
     * This is static and needs initAds to have assigned adInstance first; otherwise it throws
     * NullPointerException.
     */
    public static void requestTestAd() {
        wi adRequest = new wi.a().b("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").a();
        adInstance.a(adRequest);
    }
}
