/*
 * Drives the folder list of the main screen over the fake media store, where Movies, Movies/Sub
 * and Camera each form a folder. The tests select folders through the list's action mode, read the
 * details dialog, and confirm or cancel deletion. They check that files and rows go only for the
 * chosen folders' own videos, and that the selection count survives a cancel.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.FakeMediaStore.clickAction;
import static unnamed.FakeMediaStore.mark;
import static unnamed.FakeMediaStore.text;

import android.app.Dialog;
import android.view.ActionMode;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import sax.hotplayer.fullhdplayer.Activity.MainActivity;
import sax.hotplayer.fullhdplayer.R;

@RunWith(RobolectricTestRunner.class)
public class FolderFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void selectedFoldersShowDetailsAndDeleteTheirOwnVideosOnYes() throws Exception {
        FakeMediaStore media = FakeMediaStore.install(tmp.getRoot());
        File a = new File(tmp.getRoot(), "Movies/a.mp4");
        File b = new File(tmp.getRoot(), "Movies/b.mp4");
        File c = new File(tmp.getRoot(), "Camera/c.mp4");
        File d = new File(tmp.getRoot(), "Movies/Sub/d.mp4");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.listview);

        // Checking an item opens the contextual action mode that clickAction uses.
        list.setItemChecked(0, true);
        shadowOf(getMainLooper()).idle();
        assertNotEquals(0, mark(list.getChildAt(0)));
        assertEquals(0, mark(list.getChildAt(1)));
        clickAction(list, R.id.menu_details);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Movies", text(dialog, R.id.folder_name));
        assertEquals(a.getParent(), text(dialog, R.id.folder_path));
        // Only a.mp4 and b.mp4 count, because d.mp4 belongs to the Sub folder. Their sizes give
        // 1536 + 512 = 2048 B, shown as "2.0 KB".
        assertEquals("2", text(dialog, R.id.total_videos));
        assertEquals("2.0 KB", text(dialog, R.id.size));
        dialog.findViewById(R.id.btn_ok).performClick();

        list.setItemChecked(2, true);
        clickAction(list, R.id.menu_details);
        dialog = ShadowDialog.getLatestDialog();
        // For two folders the dialog shows totals instead: Movies with 2048 B plus Camera with
        // 2048 B gives 4096 B, shown as "4.0 KB".
        assertEquals("2", text(dialog, R.id.total_selected));
        assertEquals("4.0 KB", text(dialog, R.id.video_size));
        dialog.findViewById(R.id.btn_ok).performClick();

        clickAction(list, R.id.menu_delete);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("Delete folder", text(dialog, R.id.title_text));
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertTrue(a.exists() && media.hasRow(a));
        // Cancel keeps all three folders, their files and their rows.
        assertEquals(3, list.getCount());

        clickAction(list, R.id.menu_delete);
        List<Runnable> background = new ArrayList<>();
        // The executor is switched before OK is clicked, so the delete's background part is queued
        // here and run at a chosen point.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // A new selection made before the delete runs, and undone before it reports back, leaves
        // the confirmed folders to it.
        list.setItemChecked(1, true);
        // The deletion runs here, and idling the looper then delivers its result to the list.
        background.get(0).run();
        list.setItemChecked(1, false);
        shadowOf(getMainLooper()).idle();
        for (File deleted : new File[]{a, b, c}) {
            assertFalse(deleted.exists() || media.hasRow(deleted));
        }
        // Deleting Movies removes only its own files, so Sub's video and folder remain.
        assertTrue(d.exists() && media.hasRow(d));
        assertEquals(1, list.getCount());
        assertEquals("Sub", ((FolderItem) list.getItemAtPosition(0)).getName());
        // After the delete the remaining row carries no mark.
        assertEquals(0, mark(list.getChildAt(0)));
    }

    @Test
    public void sameNamedFolderKeepsItsDetailsAndCancelKeepsTheCount() throws Exception {
        FakeMediaStore media = FakeMediaStore.install(tmp.getRoot());
        // A second folder named Camera, in another place, so the details must follow the path
        // rather than the name.
        media.add(tmp.getRoot(), "Backup/Camera/e.mp4", "Clip E", 1000, 1024);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.listview);

        list.setItemChecked(3, true);
        list.setItemChecked(2, true);
        // Checking then unchecking 2 leaves one selection, so the details dialog shows that
        // folder's path.
        list.setItemChecked(2, false);
        clickAction(list, R.id.menu_details);
        assertEquals(new File(tmp.getRoot(), "Backup/Camera").getPath(), text(ShadowDialog.getLatestDialog(), R.id.folder_path));

        clickAction(list, R.id.menu_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        list.setItemChecked(0, true);
        ActionMode mode = ReflectionHelpers.getField(list, "mChoiceActionMode");
        // Cancel kept the earlier selection, so one more check makes the count 2.
        assertEquals("2 selected", mode.getTitle().toString());
    }
}
