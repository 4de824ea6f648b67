/*
 * Robolectric test of the folder screen. FakeMediaStore is installed over a temporary folder, the
 * activity is set up and the main looper drained, and then the folder rows and the tap on one row
 * are checked.
 */
package sax.hotplayer.fullhdplayer.Activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import sax.hotplayer.fullhdplayer.R;
import unnamed.FakeMediaStore;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void listsTheFoldersThatHoldVideosAndOpensTheTappedOne() throws Exception {
        FakeMediaStore.install(tmp.getRoot());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs whatever setup posted to the main thread, so the list is filled before it is read.
        shadowOf(getMainLooper()).idle();

        ListView list = activity.findViewById(R.id.listview);
        assertEquals(3, list.getCount());
        // A row's size is the sum of its videos' sizes: VideoActivityTest shows Clip A at 1.5 KB
        // and the two Movies videos at 2.0 KB together. Sub is its own row, and the four videos
        // across the three rows match the four that VideoActivityTest lists as All Videos.
        assertRow(list.getChildAt(0), "Movies", "2 videos", "2.0 KB");
        assertRow(list.getChildAt(1), "Sub", "1 videos", "4.0 KB");
        assertRow(list.getChildAt(2), "Camera", "1 videos", "2.0 KB");

        // Position 2 is the Camera row; the tap must start VideoActivity with that folder's path
        // and name as extras.
        shadowOf(list).performItemClick(2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(new File(tmp.getRoot(), "Camera").getPath(), intent.getStringExtra("path"));
        assertEquals("Camera", intent.getStringExtra("name"));
        // The folder screen finishes itself after opening the video list.
        assertTrue(activity.isFinishing());
    }

    /**
     * Compares the three text views of one row with the expected strings.
     */
    private static void assertRow(View row, String name, String count, String size) {
        assertEquals(name, ((TextView) row.findViewById(R.id.row_folder_name)).getText().toString());
        assertEquals(count, ((TextView) row.findViewById(R.id.row_folder_count)).getText().toString());
        assertEquals(size, ((TextView) row.findViewById(R.id.row_folder_size)).getText().toString());
    }
}
