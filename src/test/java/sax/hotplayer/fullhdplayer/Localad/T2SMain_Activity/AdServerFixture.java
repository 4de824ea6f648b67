package sax.hotplayer.fullhdplayer.Localad.T2SMain_Activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;

import server.AdServer;
import unnamed.AdConfig;

/** Runs the ad-server stand-in on data that a test writes, and resets what the app keeps in statics. */
class AdServerFixture {
    static final String PACKAGE = "sax.hotplayer.fullhdplayer";
    AdServer server;
    int port;

    AdServerFixture(File dir, JSONObject data) throws IOException {
        MyApp.cachedAds.clear();
        MyApp.adItems.clear();
        Sax_Hot_Player_MainActivity.appList.clear();
        Sax_Hot_Player_MainActivity.trendingApps.clear();
        AdConfig.appId = null;
        AdConfig.nativeId = null;
        File file = new File(dir, "ads.json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        server = new AdServer(file);
        port = server.start();
    }

    /** One splash config entry whose every screen check is the given word. */
    static JSONObject config(String check) throws Exception {
        JSONObject c = new JSONObject().put("check_localad", true).put("admob_interid", "inter-unit").put("admob_appid", "app-id");
        for (String key : new String[]{"check_ad_banner", "check_ad_native", "check_ad_splash", "check_ad_getstarted",
                "check_ad_tapto_start", "check_ad_videoactivity", "check_ad_adviewexit"}) {
            c.put(key, check);
        }
        for (String key : new String[]{"fb_inter1", "fb_inter2", "fb_inter3", "fb_inter4", "fb_inter5",
                "native_banner1", "native_banner2", "native_banner3", "native_banner4", "fb_native1"}) {
            c.put(key, key + "-id");
        }
        return c;
    }

    static JSONObject localAd(int n) throws Exception {
        return new JSONObject().put("app_name", "App " + n).put("package_name", "com.example.app" + n)
                .put("app_icon", "http://adservice.example/icons/app" + n + ".png")
                .put("privacypolicy", "https://example.com/privacy" + n).put("moreapps", "https://example.com/more" + n)
                .put("admob_inter", "inter-" + n).put("admob_banner", "banner-" + n)
                .put("admob_native", "native-" + n).put("admob_appid", "appid-" + n);
    }

    static JSONObject data(String packageName, String check, int ads) throws Exception {
        JSONArray list = new JSONArray();
        for (int i = 1; i <= ads; i++) {
            list.put(localAd(i));
        }
        return new JSONObject().put(packageName, new JSONObject()
                .put("config", new JSONArray().put(config(check))).put("ads", list));
    }

    /** Runs the main looper until the condition holds, as the app's HTTP answers arrive on it. */
    static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not reached in " + millis + " ms", condition.getAsBoolean());
    }

    void stop() {
        server.stop();
    }
}
