// Stand-in for the AdMob (Google Mobile Ads) SDK: no ad service is reachable here,
// so every load answers "no fill" and nothing is shown.
package unnamed;

import android.content.Context;

public class AdSdk {
    public static void initialize(Context context, String appId) {
    }
}
