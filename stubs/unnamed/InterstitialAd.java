// Stand-in for the AdMob (Google Mobile Ads) SDK: no ad service is reachable here,
// so every load answers "no fill" and nothing is shown.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    // AdMob's code for "no fill".
    private static final int ERROR_CODE_NO_FILL = 3;

    private AdEventListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    // The answer comes later on the main thread, to the listener set by then.
    public void loadAd(AdRequestData request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void showAd() {
    }
}
