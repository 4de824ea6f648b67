/*
 * Drives the splash activity against the fixture's server for several configs and outcomes.
 * launch() writes the data, optionally grants storage permissions, routes the splash's client
 * before setup() and starts it. The tests check that the start screen is reached within a time
 * limit and that the config entry is kept. The cases are the off, admob and fb checks, an unknown
 * package, a broken server file and a denied permission.
 */
package sax.hotplayer.fullhdplayer.Localad.T2SMain_Activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AdInitializerA;
import unnamed.AdInitializerB;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AdServerFixture fixture;

    @After
    public void stopServer() {
        // fixture stays null if AdServerFixture's constructor throws, which would leave nothing to
        // stop.
        if (fixture != null) {
            fixture.stop();
        }
    }

    private Sax_Hot_Player_Splash_Screen launch(JSONObject data, boolean granted) throws Exception {
        fixture = new AdServerFixture(folder.getRoot(), data);
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        }
        ActivityController<Sax_Hot_Player_Splash_Screen> controller = Robolectric.buildActivity(Sax_Hot_Player_Splash_Screen.class);
        // The proxy must be set before setup(), whose onCreate is where the request can start.
        controller.get().httpClient.setProxy("127.0.0.1", fixture.port);
        return controller.setup().get();
    }

    private void assertReachesStartScreen(final Sax_Hot_Player_Splash_Screen splash, long millis) throws Exception {
        // peek leaves the intent in place; the get on the next line consumes it for the check.
        AdServerFixture.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null, millis);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Sax_Hot_Player_MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private void assertConfigKept(String check) {
        // Exactly one entry: splashCheck holds the check word, adUnitId comes from admob_interid
        // and fbInter2 from the fb_inter2 key.
        assertEquals(1, MyApp.cachedAds.size());
        assertEquals(check, MyApp.cachedAds.get(0).splashCheck);
        assertEquals("inter-unit", MyApp.cachedAds.get(0).adUnitId);
        assertEquals("fb_inter2-id", MyApp.cachedAds.get(0).fbInter2);
        // Both ad initializers hold an instance once the config has been taken.
        assertNotNull(AdInitializerA.adInstance);
        assertNotNull(AdInitializerB.adInstance);
    }

    @Test
    public void offConfigGoesStraightToStartScreen() throws Exception {
        Sax_Hot_Player_Splash_Screen splash = launch(AdServerFixture.data(AdServerFixture.PACKAGE, "off", 1), true);
        assertReachesStartScreen(splash, 5000);
        assertConfigKept("off");
    }

    @Test
    public void admobConfigGoesOnWhenItsInterstitialHasNoFill() throws Exception {
        // With no interstitial fill, the splash still moves on within 5 s.
        Sax_Hot_Player_Splash_Screen splash = launch(AdServerFixture.data(AdServerFixture.PACKAGE, "admob", 1), true);
        assertReachesStartScreen(splash, 5000);
        assertConfigKept("admob");
    }

    @Test
    public void fbConfigAfterGrantedRequestGoesOnWhenItsInterstitialHasNoFill() throws Exception {
        Sax_Hot_Player_Splash_Screen splash = launch(AdServerFixture.data(AdServerFixture.PACKAGE, "fb", 1), false);
        // Without a grant, the splash first requests WRITE_EXTERNAL_STORAGE.
        assertEquals(WRITE_EXTERNAL_STORAGE, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        // Consumes the intent of the permission request, so the next started activity is the start
        // screen.
        shadowOf(splash).getNextStartedActivity(); // the permission dialog
        // Answers with request code 1 and both permissions granted.
        splash.onRequestPermissionsResult(1, new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertReachesStartScreen(splash, 5000);
        assertConfigKept("fb");
    }

    @Test
    public void unknownPackageReachesStartScreenByTheTimer() throws Exception {
        // The data sits under another package's key, so nothing matches; the start screen comes by
        // the timer, hence the 10 s wait, and cachedAds stays empty.
        Sax_Hot_Player_Splash_Screen splash = launch(AdServerFixture.data("com.example.other", "off", 1), true);
        assertReachesStartScreen(splash, 10000);
        assertEquals(0, MyApp.cachedAds.size());
    }

    @Test
    public void serverErrorGoesOnToStartScreenAtOnce() throws Exception {
        fixture = new AdServerFixture(folder.getRoot(), new JSONObject());
        // Replaces the ads.json that the running server was created on with text that is not JSON.
        Files.write(new File(folder.getRoot(), "ads.json").toPath(), "broken".getBytes(StandardCharsets.UTF_8));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        ActivityController<Sax_Hot_Player_Splash_Screen> controller = Robolectric.buildActivity(Sax_Hot_Player_Splash_Screen.class);
        controller.get().httpClient.setProxy("127.0.0.1", fixture.port);
        Sax_Hot_Player_Splash_Screen splash = controller.setup().get();
        // A 3 s limit, shorter than the 7 s timer, shows that the error itself led to the start
        // screen.
        assertReachesStartScreen(splash, 3000);
        // The 7-second timer does not open it a second time.
        Thread.sleep(7500);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void deniedPermissionFinishesTheSplash() throws Exception {
        Sax_Hot_Player_Splash_Screen splash = launch(AdServerFixture.data(AdServerFixture.PACKAGE, "off", 1), false);
        // Both permissions are answered as denied.
        splash.onRequestPermissionsResult(1, new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(splash.isFinishing());
        // The permission request is the only activity started; nothing follows it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }
}
