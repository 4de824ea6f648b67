package sax.hotplayer.fullhdplayer.Localad.T2SMain_Activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import com.squareup.picasso.Picasso;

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
        File icons = new File(dir, "icons");
        icons.mkdirs();
        for (File icon : new File("stubs/server/data/icons").listFiles()) {
            Files.copy(icon.toPath(), new File(icons, icon.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        File file = new File(dir, "ads.json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        server = new AdServer(file);
        port = server.start();
        // Picasso fetches the icons through the JVM's own proxy setting. Its singleton outlives a
        // test, and with it the dispatcher thread that Robolectric stops between tests: start anew.
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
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

    /**
     * Runs the main looper, with the clock moving on, until the condition holds, as the app's HTTP
     * answers and Picasso's batched images arrive on it.
     */
    static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("condition not reached in " + millis + " ms", condition.getAsBoolean());
    }

    /** Takes the config and the local ads as the app does: through the splash and the start screen. */
    void loadThroughStartFlow() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        ((MyApp) app).httpClient.setProxy("127.0.0.1", port);
        ActivityController<Sax_Hot_Player_Splash_Screen> splash = Robolectric.buildActivity(Sax_Hot_Player_Splash_Screen.class);
        splash.get().httpClient.setProxy("127.0.0.1", port);
        splash.setup();
        waitFor(() -> shadowOf(splash.get()).peekNextStartedActivity() != null, 5000);
        Robolectric.buildActivity(Sax_Hot_Player_MainActivity.class).setup();
        waitFor(() -> Sax_Hot_Player_MainActivity.appList.size() > 0, 5000);
    }

    void stop() {
        server.stop();
    }
}
