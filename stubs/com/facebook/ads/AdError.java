// Stand-in for the Facebook Audience Network SDK: no ad service is reachable here,
// so every load answers "no fill" and nothing is shown.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();
}
