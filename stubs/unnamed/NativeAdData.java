// Stand-in for the AdMob (Google Mobile Ads) SDK: no ad service is reachable here,
// so every load answers "no fill" and nothing is shown.
package unnamed;

public class NativeAdData {

    public interface OnLoadedListener {
        void onNativeAdLoaded(NativeAdData ad);
    }
}
