// Stand-in for the AdMob (Google Mobile Ads) SDK: no ad service is reachable here,
// so every load answers "no fill" and nothing is shown.
package unnamed;

public class AdRequestData {

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequestData build() {
            return new AdRequestData();
        }
    }
}
