// Stand-in for the Facebook Audience Network SDK: no ad service is reachable here,
// so every load answers "no fill" and nothing is shown.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeBannerAd nativeBannerAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
