/*
 * Robolectric tests of the video list screen, run against a FakeMediaStore installed fresh over a
 * temporary folder before each test. start builds the activity with or without the Movies folder
 * in its extras and drains the main looper. The tests then check the listed rows, the tap that
 * plays a video or asks for the write-settings permission, both back paths to the folder screen,
 * and the info and delete actions on checked rows.
 */
package sax.hotplayer.fullhdplayer.Activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.FakeMediaStore.clickAction;
import static unnamed.FakeMediaStore.mark;
import static unnamed.FakeMediaStore.text;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import sax.hotplayer.fullhdplayer.R;
import unnamed.DownloadItem;
import unnamed.FakeMediaStore;
import unnamed.FormatUtils;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Kept so a test can ask whether a media-store row still exists for a file.
     */
    private FakeMediaStore media;

    @Before
    public void setUp() throws Exception {
        media = FakeMediaStore.install(tmp.getRoot());
    }

    /**
     * With inMovies false no extras are sent, and the activity lists every video under the title
     * All Videos.
     */
    private VideoActivity start(boolean inMovies) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class);
        if (inMovies) {
            intent.putExtra("path", new File(tmp.getRoot(), "Movies").getPath()).putExtra("name", "Movies");
        }
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheVideosDirectlyInItsFolderOrAllVideos() {
        VideoActivity activity = start(true);
        ListView list = activity.findViewById(R.id.listview);
        assertEquals("Movies", activity.getTitle().toString());
        assertEquals(2, list.getCount());
        assertEquals("Clip A", rowText(list, 0, R.id.row_video_title));
        // Minutes and seconds for a clip under an hour; the fourth video's 01:02:05 shows that
        // hours are added when needed.
        assertEquals("02:05", rowText(list, 0, R.id.row_video_duration));
        assertEquals("1.5 KB", rowText(list, 0, R.id.row_video_size));
        assertEquals("Clip B", rowText(list, 1, R.id.row_video_title));

        activity = start(false);
        list = activity.findViewById(R.id.listview);
        assertEquals("All Videos", activity.getTitle().toString());
        assertEquals(4, list.getCount());
        // getItemAtPosition returns the adapter's DownloadItem, so the field is read without a row
        // view.
        assertEquals("01:02:05", ((DownloadItem) list.getItemAtPosition(3)).getFormattedDuration());
    }

    @Test
    public void tapPlaysTheListWithWriteSettingsAndAsksForItWithout() {
        VideoActivity activity = start(true);
        ListView list = activity.findViewById(R.id.listview);
        // Robolectric's app ops allow WRITE_SETTINGS unless a mode says otherwise: canWrite is true.
        shadowOf(list).performItemClick(1);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        Bundle info = play.getBundleExtra("video_info");
        // The index is the tapped position within the list that is sent, so the player starts at
        // the second of the two Movies videos.
        assertEquals(1, info.getInt("video_index"));
        List<DownloadItem> videos = (List<DownloadItem>) info.getSerializable("video_list");
        assertEquals(2, videos.size());
        assertEquals(new File(tmp.getRoot(), "Movies/b.mp4").getPath(), videos.get(1).getPath());
        assertEquals("Clip B", videos.get(1).getTitle());

        // Setting WRITE_SETTINGS to errored makes canWrite false, so the next tap must show a
        // toast and open the write-settings screen for this package instead of playing.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        shadowOf(list).performItemClick(0);
        assertEquals("Permission is required", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        // Only the settings intent was started; no player intent comes after it.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backAndTheBackIconOpenTheFolders() {
        VideoActivity activity = start(true);
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Both back paths must start MainActivity and finish this activity, so the folder screen
        // replaces the list rather than stacking on it.
        assertTrue(activity.isFinishing());

        activity = start(true);
        activity.findViewById(R.id.ic_back).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void selectedVideosShowDetailsAndAreDeletedOnYes() {
        VideoActivity activity = start(true);
        ListView list = activity.findViewById(R.id.listview);
        File a = new File(tmp.getRoot(), "Movies/a.mp4");
        File b = new File(tmp.getRoot(), "Movies/b.mp4");

        // The idle lets the row redraw run before mark reads the backgrounds.
        list.setItemChecked(0, true);
        shadowOf(getMainLooper()).idle();
        // mark reads a row's highlight: nonzero for the checked row and zero for the other.
        assertNotEquals(0, mark(list.getChildAt(0)));
        assertEquals(0, mark(list.getChildAt(1)));
        // With one video checked, the info dialog shows that video's own fields.
        clickAction(list, R.id.info);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Clip A", text(dialog, R.id.video_title));
        assertEquals("a.mp4", text(dialog, R.id.video_name));
        assertEquals(a.getPath(), text(dialog, R.id.video_path));
        // DATE_ADDED is in seconds, so the expected date is built from it times 1000, as the
        // repository does.
        assertEquals(FormatUtils.formatDate(FakeMediaStore.DATE_ADDED * 1000), text(dialog, R.id.video_date_added));
        assertEquals("video/mp4", text(dialog, R.id.video_mime));
        assertEquals("1280x720", text(dialog, R.id.video_resolution));
        assertEquals("02:05", text(dialog, R.id.video_duration));
        assertEquals("1.5 KB", text(dialog, R.id.video_size));
        dialog.findViewById(R.id.btn_ok).performClick();

        list.setItemChecked(1, true);
        clickAction(list, R.id.info);
        dialog = ShadowDialog.getLatestDialog();
        // With two videos checked, the dialog shows a count and the summed size: 2.0 KB less Clip
        // A's 1.5 KB puts Clip B at 0.5 KB.
        assertEquals("2", text(dialog, R.id.total_selected));
        assertEquals("2.0 KB", text(dialog, R.id.video_size));
        dialog.findViewById(R.id.btn_ok).performClick();

        // After Clip A is unchecked, only Clip B stays checked, so the delete must remove b.mp4
        // alone.
        list.setItemChecked(0, false);
        clickAction(list, R.id.delete);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("Delete video", text(dialog, R.id.title_text));
        dialog.findViewById(R.id.btn_ok).performClick();
        // The row can still be unchecked while the delete runs.
        list.setItemChecked(1, false);
        // The idle lets the delete finish and the list refresh: b's file and row must be gone, a's
        // must stay, and the one row left must be Clip A with no highlight.
        shadowOf(getMainLooper()).idle();
        assertFalse(b.exists() || media.hasRow(b));
        assertTrue(a.exists() && media.hasRow(a));
        assertEquals(1, list.getCount());
        assertEquals("Clip A", rowText(list, 0, R.id.row_video_title));
        assertEquals(0, mark(list.getChildAt(0)));
    }
}
