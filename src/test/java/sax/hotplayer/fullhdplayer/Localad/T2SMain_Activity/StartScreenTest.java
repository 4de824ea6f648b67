/*
 * Runs the start screen against a local ad server fixture. The app's HTTP client is routed to the
 * fixture through a proxy, and then the activity is built. The test waits for the static ad lists
 * to fill, checks what was copied from the fixture data, and checks that the start button opens
 * the tap-to-start screen.
 */
package sax.hotplayer.fullhdplayer.Localad.T2SMain_Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sax.hotplayer.fullhdplayer.R;
import unnamed.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AdServerFixture fixture;

    @After
    public void stopServer() {
        fixture.stop();
    }

    @Test
    public void fillsListsFromLocalAdsAndStartOpensTapToStart() throws Exception {
        fixture = new AdServerFixture(folder.getRoot(), AdServerFixture.data(AdServerFixture.PACKAGE, "off", 2));
        ((MyApp) RuntimeEnvironment.getApplication()).httpClient.setProxy("127.0.0.1", fixture.port);
        Sax_Hot_Player_MainActivity start = Robolectric.buildActivity(Sax_Hot_Player_MainActivity.class).setup().get();

        // The lists fill asynchronously, so every static field is read only after appList holds
        // the two ads requested from the fixture above.
        AdServerFixture.waitFor(() -> Sax_Hot_Player_MainActivity.appList.size() == 2, 5000);
        assertEquals(2, MyApp.adItems.size());
        assertEquals("https://example.com/privacy1", MyApp.adItems.get(0).getPrivacyPolicy());
        assertEquals("appid-1", AdConfig.appId);
        assertEquals("native-1", AdConfig.nativeId);
        assertEquals("App 2", Sax_Hot_Player_MainActivity.appList.get(1).getName());
        // App 2's package is read from trendingApps and its name from appList, so both lists must
        // end up in the same order as the fixture's ads.
        assertEquals("com.example.app2", Sax_Hot_Player_MainActivity.trendingApps.get(1).getPackageName());
        assertEquals("http://adservice.example/icons/app1.png", Sax_Hot_Player_MainActivity.appList.get(0).getIconUrl());
        assertEquals("https://example.com/more1", Sax_Hot_Player_MainActivity.appList.get(0).getUrl());

        start.findViewById(R.id.start_button).performClick();
        // The shadow records started activities instead of launching them, so the click's intent
        // can be read back here.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(Sax_Hot_Player_Tap_Main_Activity.class.getName(), next.getComponent().getClassName());
    }
}
