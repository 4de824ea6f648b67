/*
 * Exercises VideoPlayActivity under Robolectric, using the shadow media player in place of a
 * device player. Before each test, media info for two file paths is registered so the shadow
 * player can prepare them. play() builds the activity, fires the surface callbacks by hand and
 * drains the main looper, so the video is prepared and started before any assertion. The tests
 * then check the player's state and source, the requested orientation, and the controls' texts and
 * visibility after clicks, touch drags, looper time and surface loss. click() drains the looper
 * after every click, so work posted to it finishes before the next check.
 */
package sax.hotplayer.fullhdplayer.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.time.Duration;
import java.util.ArrayList;

import sax.hotplayer.fullhdplayer.R;
import unnamed.DownloadItem;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    /**
     * Only names: nothing is read from disk, because addVideos registers each path's media info
     * with the shadow player.
     */
    private static final String WIDE = "/sdcard/Movies/wide.mp4";
    private static final String TALL = "/sdcard/Movies/tall.mp4";

    @Before
    public void addVideos() {
        for (String path : new String[]{WIDE, TALL}) {
            // MediaInfo(60000, 0) means a 60000 ms duration and no preparation delay, so
            // preparation completes on the next looper pass. That duration is what shows as
            // "01:00" and what the completion check waits out.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                    Uri.fromFile(new File(path))), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
    }

    /** Starts the activity, creates its surface as the system would, and lets it prepare. */
    private VideoPlayActivity play(Intent intent, final int videoWidth, final int videoHeight) {
        // The create listener is static and stays set until replaced, so each player created after
        // this reports the given size. With 1280x720 the tests expect landscape and with 720x1280
        // portrait; the missing-video test installs its own listener.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            ReflectionHelpers.setField(shadow, "videoWidth", videoWidth);
            ReflectionHelpers.setField(shadow, "videoHeight", videoHeight);
        });
        // setup() takes the activity through create, start and resume, but no surface is created
        // by itself, hence the explicit surface call next.
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        surface(activity, true);
        idle();
        return activity;
    }

    /** Creates or destroys the video's surface, as the system does when the app comes and goes. */
    private static void surface(VideoPlayActivity activity, boolean created) {
        ShadowSurfaceView.FakeSurfaceHolder holder =
                shadowOf((android.view.SurfaceView) activity.findViewById(R.id.videoSurface)).getFakeSurfaceHolder();
        // Iterates a copy, so a callback that adds or removes callbacks while running cannot break
        // the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            if (created) {
                callback.surfaceCreated(holder);
            } else {
                callback.surfaceDestroyed(holder);
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(VideoPlayActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static String text(VideoPlayActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static DownloadItem video(String path, String title) {
        DownloadItem item = new DownloadItem();
        item.setPath(path);
        item.setTitle(title);
        item.setDuration(60000);
        item.setSize(1000000);
        return item;
    }

    @Test
    public void playsTheListWithItsControls() {
        ArrayList<DownloadItem> videos = new ArrayList<>();
        videos.add(video(WIDE, "Wide one"));
        videos.add(video(TALL, "Tall one"));
        Bundle info = new Bundle();
        info.putSerializable("video_list", videos);
        info.putInt("video_index", 0);
        VideoPlayActivity activity = play(new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("video_info", info), 1280, 720);
        // This shadow belongs to the MediaPlayer held now, so the later source checks after next
        // and prev pass only if the activity reuses this same player object.
        ShadowMediaPlayer player = shadowOf(activity.mediaPlayer);
        assertEquals(State.STARTED, player.getState());
        assertEquals(Uri.fromFile(new File(WIDE)), player.getSourceUri());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals("Wide one", text(activity, R.id.controller_title));
        // 60000 ms is 1 minute and 0 seconds, shown as mm:ss.
        assertEquals("01:00", text(activity, R.id.duration));

        click(activity, R.id.play_pause);
        assertEquals(State.PAUSED, player.getState());
        assertEquals("Play", text(activity, R.id.play_pause));
        click(activity, R.id.play_pause);
        assertEquals(State.STARTED, player.getState());
        assertEquals("Pause", text(activity, R.id.play_pause));

        // The seek bar seeks; a drag over a quarter of the video's width moves a quarter of the duration.
        SeekBar seekBar = activity.findViewById(R.id.seek_bar);
        // Calls the listener directly with fromUser set to true; progress is in milliseconds, so
        // 30000 seeks to the video's midpoint.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 30000, true);
        idle();
        assertEquals(30000, activity.getCurrentPosition());
        View surface = activity.findViewById(R.id.videoSurface);
        long now = SystemClock.uptimeMillis();
        // Down at x=0 and up at a quarter of the surface's width, both with the same time: 30000 +
        // 60000/4 = 45000.
        surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 100, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, surface.getWidth() / 4f, 100, 0));
        idle();
        assertEquals(45000, activity.getCurrentPosition());

        // Next wraps to the first after the last; previous stays at the first.
        click(activity, R.id.next);
        // The list has two entries, so next from index 0 reaches the tall video; the next click
        // wraps to the first, and prev at index 0 stays there.
        assertEquals("Tall one", text(activity, R.id.controller_title));
        assertEquals(Uri.fromFile(new File(TALL)), player.getSourceUri());
        assertEquals(State.STARTED, player.getState());
        click(activity, R.id.next);
        assertEquals("Wide one", text(activity, R.id.controller_title));
        click(activity, R.id.prev);
        assertEquals("Wide one", text(activity, R.id.controller_title));
        assertEquals(Uri.fromFile(new File(WIDE)), player.getSourceUri());

        // Scale modes cycle from "Fit Screen"; zoom shows its percentage.
        assertEquals("Fit Screen", text(activity, R.id.scale));
        click(activity, R.id.scale);
        assertEquals("Stretch", text(activity, R.id.scale));
        int displayWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // Stretch sets the surface's width to the display's width in pixels.
        assertEquals(displayWidth, surface.getLayoutParams().width);
        click(activity, R.id.zoom);
        assertEquals("125%", text(activity, R.id.zoom));
        // 125% of the stretched width, with the multiplication before the division so integer
        // truncation happens once; e.g. a 320 px display gives 400.
        assertEquals(displayWidth * 125 / 100, surface.getLayoutParams().width);
        // The next video keeps the chosen mode: "Crop" fills the container's height too.
        click(activity, R.id.scale);
        click(activity, R.id.next);
        activity.onVideoSizeChanged(activity.mediaPlayer, 1280, 720);
        View container = activity.findViewById(R.id.video_container);
        assertTrue(container.getHeight() > 0 && surface.getLayoutParams().height >= container.getHeight());
        click(activity, R.id.prev);
        click(activity, R.id.scale);
        // Two more clicks after Crop bring back Fit Screen, so the cycle has four modes.
        click(activity, R.id.scale);
        assertEquals("Fit Screen", text(activity, R.id.scale));

        // A lock leaves only the unlock button, and back does nothing.
        click(activity, R.id.lock);
        assertTrue(activity.controller.isLocked());
        assertEquals("Unlock", text(activity, R.id.lock));
        assertFalse(activity.findViewById(R.id.top_bar).isShown());
        assertFalse(activity.findViewById(R.id.bottom_bar).isShown());
        // While locked, back is ignored and the activity is not finishing.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        click(activity, R.id.lock);
        assertTrue(activity.findViewById(R.id.play_pause).isShown());

        // Rotate turns the landscape request from the wide video into portrait.
        click(activity, R.id.rotate);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        // The controls hide by themselves; a tap on the video brings them back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(activity.findViewById(R.id.lock).isShown());
        activity.findViewById(R.id.video_container).performClick();
        assertTrue(activity.findViewById(R.id.lock).isShown());

        // Back from the background, the shown controls follow the player again.
        surface(activity, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Play", text(activity, R.id.play_pause));
        surface(activity, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Pause", text(activity, R.id.play_pause));

        // At the end the controls show in their "play" state.
        activity.findViewById(R.id.video_container).performClick();
        // Runs the clock over what is left of the 60000 ms video; e.g. at 45000 it idles for 15000
        // ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60000 - activity.getCurrentPosition()));
        assertTrue(activity.isCompleted());
        assertTrue(activity.findViewById(R.id.play_pause).isShown());
        assertEquals("Play", text(activity, R.id.play_pause));

        // Close ends the activity.
        click(activity, R.id.close);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playsAVideoOpenedWithTheApp() {
        // ACTION_VIEW with a file URI and portrait-shaped video (720x1280) yields a portrait
        // request.
        VideoPlayActivity activity = play(new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(TALL))), 720, 1280);
        ShadowMediaPlayer player = shadowOf(activity.mediaPlayer);
        assertEquals(Uri.fromFile(new File(TALL)), player.getSourceUri());
        assertEquals(State.STARTED, player.getState());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void aMissingVideoLeavesThePlayerOpen() {
        Uri missing = Uri.fromFile(new File("/sdcard/Movies/missing.mp4"));
        // setDataSource for this URI throws FileNotFoundException, so the player never gets a
        // source.
        ShadowMediaPlayer.addException(DataSource.toDataSource(RuntimeEnvironment.getApplication(), missing),
                new FileNotFoundException(missing.getPath()));
        // The test player then throws where a device's does: prepare() with no data source.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(InvalidStateBehavior.EMULATE));
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class,
                new Intent(Intent.ACTION_VIEW, missing)).setup().get();
        surface(activity, true);
        idle();
        // The player stays IDLE with no source, yet the activity keeps running.
        assertEquals(State.IDLE, shadowOf(activity.mediaPlayer).getState());
        assertFalse(activity.isFinishing());
    }
}
