/*
 * Exercises the exit activity reached by pressing back on the tap-to-start screen. Before each
 * test, the fixture serves an "admob" config with two local ads, the start flow loads them, and
 * the exit activity is built from the intent that back produced. The tests cover the ad grid, the
 * bottom sheet, and the final dialog's yes, rate and no paths. One test also covers a config that
 * arrives only after the screen opened. After each test the server is stopped.
 */
package sax.hotplayer.fullhdplayer.Localad.T2SMain_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sax.hotplayer.fullhdplayer.R;
import unnamed.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AdServerFixture fixture;
    private Sax_Hot_Player_AdViewExitActivity exit;

    @Before
    public void openExitScreenFromTapToStart() throws Exception {
        // Two local ads, so the grid holds exactly two items named "App 1" and "App 2".
        fixture = new AdServerFixture(folder.getRoot(), AdServerFixture.data(AdServerFixture.PACKAGE, "admob", 2));
        fixture.loadThroughStartFlow();
        Sax_Hot_Player_Tap_Main_Activity tap = Robolectric.buildActivity(Sax_Hot_Player_Tap_Main_Activity.class).setup().get();
        // Back on tap-to-start yields the exit intent; building the exit activity with that intent
        // keeps any extras it carries.
        tap.onBackPressed();
        Intent intent = shadowOf(tap).getNextStartedActivity();
        exit = Robolectric.buildActivity(Sax_Hot_Player_AdViewExitActivity.class, intent).setup().get();
    }

    @After
    public void stopServer() {
        fixture.stop();
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Back shows the sheet and its yes opens the final dialog, which is then the latest dialog
     * shown.
     */
    private Dialog openFinalDialog() {
        exit.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_yes).performClick();
        Dialog finalDialog = ShadowDialog.getLatestDialog();
        assertTrue(finalDialog.isShowing());
        return finalDialog;
    }

    private void assertTapToStartOpened() {
        assertEquals(Sax_Hot_Player_Tap_Main_Activity.class.getName(),
                shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gridShowsLocalAppsInFourColumnsAndOpensTheirStorePage() {
        RecyclerView grid = exit.findViewById(R.id.ad_recycle_view);
        // The layout manager uses four columns, while only two ads fill the first row.
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getChildCount());
        assertEquals("App 1", ((TextView) grid.getChildAt(0).findViewById(R.id.appname)).getText().toString());
        grid.getChildAt(0).performClick();
        // The item's click opens the store page for the first ad's package_name.
        assertEquals(Uri.parse("market://details?id=com.example.app1"), shadowOf(exit).getNextStartedActivity().getData());
    }

    @Test
    public void backSheetNoReturnsToTapToStart() {
        exit.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog);
        sheet.findViewById(R.id.exit_no).performClick();
        assertFalse(sheet.isShowing());
        assertTapToStartOpened();
    }

    @Test
    public void finalYesClosesTheApp() {
        openFinalDialog().findViewById(R.id.final_yes).performClick();
        // The close is checked only after 500 ms of looper time.
        idle(500);
        assertTrue(exit.isFinishing());
    }

    @Test
    public void finalRateOpensStorePageThenClosesTheApp() {
        // Rate first opens this app's store page; the activity is still open at 500 ms and
        // finishing once another 100 ms pass.
        openFinalDialog().findViewById(R.id.rat).performClick();
        idle(500);
        assertEquals(Uri.parse("market://details?id=sax.hotplayer.fullhdplayer"), shadowOf(exit).getNextStartedActivity().getData());
        assertFalse(exit.isFinishing());
        idle(100);
        assertTrue(exit.isFinishing());
    }

    @Test
    public void fbConfigThatCameAfterTheScreenOpenedStillShowsTheFinalDialog() {
        // Opens the screen with no config cached, then restores the config and sets its exit check
        // to "fb" afterwards.
        List<AdConfig> config = new ArrayList<>(MyApp.cachedAds);
        MyApp.cachedAds.clear();
        exit = Robolectric.buildActivity(Sax_Hot_Player_AdViewExitActivity.class).setup().get();
        MyApp.cachedAds.addAll(config);
        MyApp.cachedAds.get(0).setAdViewExitCheck("fb");
        openFinalDialog().findViewById(R.id.no).performClick();
        assertTapToStartOpened();
    }

    @Test
    public void finalNoReturnsToTapToStart() {
        Dialog finalDialog = openFinalDialog();
        finalDialog.findViewById(R.id.no).performClick();
        assertFalse(finalDialog.isShowing());
        assertTapToStartOpened();
        // No both returns to tap-to-start and finishes the exit screen.
        assertTrue(exit.isFinishing());
    }
}
