// Stand-in for the AdMob (Google Mobile Ads) SDK: no ad service is reachable here,
// so every load answers "no fill" and nothing is shown.
package unnamed;

public abstract class AdEventListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
