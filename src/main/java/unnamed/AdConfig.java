/*
 * Holds ad settings in two layers: static fields that every caller shares, and instance fields,
 * one object per config entry, which are filled through the setters. The setters only store what
 * they are given, nulls included, and nothing here reads or checks the values.
 */
package unnamed;

/**
 * Ad settings. The statics hold the AdMob ids of the first local ad; one instance holds one entry of
 * the remote ad config, whose check fields name the network ("admob", "fb" or "off") for each screen.
 */
public class AdConfig {
    /**
     * These statics are shared by every instance, and none of the setters below writes them.
     */
    public static String interstitialId;
    public static String bannerId;
    public static String nativeId;
    public static String appId;
    /**
     * Stays false until some caller sets it.
     */
    public static boolean enabled;

    /**
     * This is a Boolean object, so it stays null, not false, until setLocalAd runs, and unboxing
     * it while null throws.
     */
    public Boolean localAd;
    public String adUnitId, admobAppId;
    /**
     * Each field holds one screen's network name as a plain string, and nothing here limits the
     * values, so readers compare the strings themselves.
     */
    public String bannerCheck, nativeCheck, splashCheck, getStartedCheck, tapToStartCheck, videoActivityCheck, adViewExitCheck;
    /**
     * Ids for the other network's interstitial and native slots, one field per slot; each stays
     * null until its setter runs.
     */
    public String fbInter1, fbInter2, fbInter3, fbInter4, fbInter5, nativeBanner1, nativeBanner2, nativeBanner3, nativeBanner4, fbNative1;

    public void setLocalAd(Boolean localAd) {
        this.localAd = localAd;
    }

    /**
     * Writes the instance field adUnitId, not the static interstitialId.
     */
    public void setInterstitialId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Writes the instance field admobAppId, not the static appId.
     */
    public void setAppId(String admobAppId) {
        this.admobAppId = admobAppId;
    }

    public void setBannerCheck(String bannerCheck) {
        this.bannerCheck = bannerCheck;
    }

    public void setNativeCheck(String nativeCheck) {
        this.nativeCheck = nativeCheck;
    }

    public void setSplashCheck(String splashCheck) {
        this.splashCheck = splashCheck;
    }

    public void setGetStartedCheck(String getStartedCheck) {
        this.getStartedCheck = getStartedCheck;
    }

    public void setTapToStartCheck(String tapToStartCheck) {
        this.tapToStartCheck = tapToStartCheck;
    }

    public void setVideoActivityCheck(String videoActivityCheck) {
        this.videoActivityCheck = videoActivityCheck;
    }

    public void setAdViewExitCheck(String adViewExitCheck) {
        this.adViewExitCheck = adViewExitCheck;
    }

    public void setFbInter1(String fbInter1) {
        this.fbInter1 = fbInter1;
    }

    public void setFbInter2(String fbInter2) {
        this.fbInter2 = fbInter2;
    }

    public void setFbInter3(String fbInter3) {
        this.fbInter3 = fbInter3;
    }

    public void setFbInter4(String fbInter4) {
        this.fbInter4 = fbInter4;
    }

    public void setFbInter5(String fbInter5) {
        this.fbInter5 = fbInter5;
    }

    public void setNativeBanner1(String nativeBanner1) {
        this.nativeBanner1 = nativeBanner1;
    }

    public void setNativeBanner2(String nativeBanner2) {
        this.nativeBanner2 = nativeBanner2;
    }

    public void setNativeBanner3(String nativeBanner3) {
        this.nativeBanner3 = nativeBanner3;
    }

    public void setNativeBanner4(String nativeBanner4) {
        this.nativeBanner4 = nativeBanner4;
    }

    public void setFbNative1(String fbNative1) {
        this.fbNative1 = fbNative1;
    }
}
