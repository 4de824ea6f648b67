// Stand-in for the AdMob native templates view: no ad service is reachable here,
// so no native ad ever arrives and this view stays empty.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.NativeAdData;
import unnamed.TemplateStyle;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(TemplateStyle styles) {
    }

    public void setNativeAd(NativeAdData nativeAd) {
    }
}
