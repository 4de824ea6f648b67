/*
 * Opens the tap-to-start screen after the fixture has been driven through the start flow, then
 * checks what it shows and where each control leads. The trending row lists the local ads and
 * links to the store, falling back to the web when no store app can answer. Other checks cover the
 * start, share, rate, more and privacy buttons, the toast shown when no cached config remains, and
 * the back key leading to the exit screen.
 */
package sax.hotplayer.fullhdplayer.Localad.T2SMain_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sax.hotplayer.fullhdplayer.Activity.MainActivity;
import sax.hotplayer.fullhdplayer.R;

@RunWith(RobolectricTestRunner.class)
public class TapToStartTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AdServerFixture fixture;
    private Sax_Hot_Player_Tap_Main_Activity tap;

    @Before
    public void openTapToStart() throws Exception {
        fixture = new AdServerFixture(folder.getRoot(), AdServerFixture.data(AdServerFixture.PACKAGE, "admob", 2));
        fixture.loadThroughStartFlow();
        tap = Robolectric.buildActivity(Sax_Hot_Player_Tap_Main_Activity.class).setup().get();
        // Intents queued during the start flow share this queue, so clearing it leaves next()
        // returning only intents started by tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void stopServer() {
        fixture.stop();
    }

    /**
     * Each call takes one recorded intent off the shared queue, so each click is followed by
     * exactly one call.
     */
    private Intent next() {
        return shadowOf(tap).getNextStartedActivity();
    }

    @Test
    public void trendingRowShowsLocalAppsAndOpensTheirStorePage() throws Exception {
        // final so that the waitFor lambda below can read it.
        final RecyclerView row = tap.findViewById(R.id.ad_recycle_view_trending);
        assertEquals(2, row.getChildCount());
        assertEquals("App 2", ((TextView) row.getChildAt(1).findViewById(R.id.appname)).getText().toString());
        // The icon arrives asynchronously from the fixture's /icons path, so the test polls until
        // the first row's image view has a drawable.
        AdServerFixture.waitFor(() -> ((ImageView) row.getChildAt(0).findViewById(R.id.appicon)).getDrawable() != null, 5000);

        // With activity checking off, every intent counts as resolvable, so the market URI is
        // started directly.
        row.getChildAt(1).performClick();
        assertEquals(Uri.parse("market://details?id=com.example.app2"), next().getData());

        // With no store app to answer, the web page opens instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Activity checking is now on, so only the http scheme resolves, through the browser
        // registered below. The fallback URL must therefore use http rather than https for this
        // assertion to pass.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
        row.getChildAt(0).performClick();
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.example.app1"), next().getData());
    }

    @Test
    public void buttonsOpenTheirPages() {
        tap.findViewById(R.id.start).performClick();
        Intent start = next();
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        // CLEAR_TOP must be set, so that an existing MainActivity on the back stack is reused
        // rather than stacked again.
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        tap.findViewById(R.id.share).performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share button wraps its ACTION_SEND intent in a chooser, and the inner intent sits in
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=sax.hotplayer.fullhdplayer"));

        tap.findViewById(R.id.rate).performClick();
        assertEquals(Uri.parse("market://details?id=sax.hotplayer.fullhdplayer"), next().getData());

        tap.findViewById(R.id.more).performClick();
        // This reads from the application's shadow, which shares the queue that next() reads.
        assertEquals(Uri.parse("https://example.com/more1"),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());

        tap.findViewById(R.id.privacy).performClick();
        // The privacy URL comes from the config that the start flow cached.
        assertEquals(Uri.parse("https://example.com/privacy1"), next().getData());
    }

    @Test
    public void privacyWithoutConfigAsksForConnection() {
        // With the cached config removed there is no privacy URL, so the button shows a toast
        // instead of starting an activity.
        MyApp.cachedAds.clear();
        tap.findViewById(R.id.privacy).performClick();
        assertEquals("please connect internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOpensExitScreen() {
        tap.onBackPressed();
        Intent exit = next();
        assertNotNull(exit);
        assertEquals(Sax_Hot_Player_AdViewExitActivity.class.getName(), exit.getComponent().getClassName());
        // Going back must both start the exit screen and finish this activity.
        assertTrue(tap.isFinishing());
    }
}
