// Stand-in for the Facebook Audience Network SDK: no ad service is reachable here,
// so every load answers "no fill" and nothing is shown.
package com.facebook.ads;

public interface Ad {
}
