// Stand-in for the AdMob (Google Mobile Ads) SDK: no ad service is reachable here,
// so every load answers "no fill" and nothing is shown.
package unnamed;

import android.content.Context;

public class NativeAdLoader {

    public static class Builder {
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAdData.OnLoadedListener listener) {
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader();
        }
    }

    // No fill: the native ad listener is never called.
    public void loadAd(AdRequestData request) {
    }
}
