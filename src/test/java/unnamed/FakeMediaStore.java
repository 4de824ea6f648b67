/*
 * Provides a Robolectric content provider for MediaStore's video table, backed by an in-memory
 * list of rows whose paths point at empty files made under a test folder. Queries and deletes
 * filter rows through one shared matcher. The static helpers let tests open the list's action-mode
 * menu, read a row's mark colour and read dialog text.
 */
package unnamed;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ActionMode;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import sax.hotplayer.fullhdplayer.Localad.T2SMain_Activity.MyApp;

/**
 * Test media store: a provider under MediaStore's authority whose rows name real (empty) files.
 * It answers the video table with no selection, "_data=?" and "_data LIKE ?" (a trailing "%"
 * only).
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * In seconds. FormatUtilsTest formats the same instant as 1700000000000 ms.
     */
    public static final long DATE_ADDED = 1700000000L;
    /**
     * Each row array holds its values in this column order, and query maps projection names to
     * positions through indexOf.
     */
    private static final List<String> COLUMNS = Arrays.asList("_data", "title", "_display_name",
            "date_added", "mime_type", "resolution", "duration", "_size");
    /**
     * Per-instance state, filled by add and shrunk by delete.
     */
    private final List<Object[]> rows = new ArrayList<>();

    /**
     * Movies: a.mp4 ("Clip A", 125 s, 1536 B), b.mp4 ("Clip B", 5 s, 512 B); Movies/Sub: d.mp4
     * (4096 B); Camera: c.mp4 (2048 B). AsyncTasks run their background part on the calling thread.
     */
    public static FakeMediaStore install(File root) throws IOException {
        // Runs AsyncTask background work right away on the caller, so results are ready once the
        // main looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Empties the shared ad cache so that each test starts without cached ads.
        MyApp.cachedAds.clear();
        // Registering under MediaStore's authority sends the resolver's MediaStore queries to this
        // instance.
        FakeMediaStore media = Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        // The rows keep this order. Durations are in ms: 125000 is shown as 02:05.
        media.add(root, "Movies/a.mp4", "Clip A", 125000, 1536);
        media.add(root, "Movies/b.mp4", "Clip B", 5000, 512);
        media.add(root, "Movies/Sub/d.mp4", "Clip D", 60000, 4096);
        media.add(root, "Camera/c.mp4", "Clip C", 3725000, 2048);
        return media;
    }

    /**
     * The size column stores the given figure, while the file on disk stays empty. The _data
     * column holds the full path and the display name is the file name.
     */
    void add(File root, String path, String title, long duration, long size) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        file.createNewFile();
        rows.add(new Object[]{file.getPath(), title, file.getName(), DATE_ADDED, "video/mp4", "1280x720", duration, size});
    }

    /**
     * Compares exact path strings, so after a delete it shows whether the row itself is gone.
     */
    public boolean hasRow(File file) {
        for (Object[] row : rows) {
            if (row[0].equals(file.getPath())) {
                return true;
            }
        }
        return false;
    }

    /** Clicks a menu item of the list's open contextual action bar, as a tap on it does. */
    public static void clickAction(AbsListView list, int itemId) {
        // Needs an open action mode; with no selection the field is null and this call throws.
        ActionMode mode = ReflectionHelpers.getField(list, "mChoiceActionMode");
        mode.getMenu().performIdentifierAction(itemId, 0);
    }

    /** The colour that marks a row; 0 for an unmarked one. */
    public static int mark(View row) {
        // Works only for rows whose background is a ColorDrawable; any other background throws.
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * The prefix match also takes subfolders: ".../Movies/%" matches a.mp4, b.mp4 and Sub/d.mp4.
     * Any other URI or selection throws, so an unexpected app query fails the test.
     */
    private static boolean matches(Uri uri, Object[] row, String selection, String[] args) {
        if (!uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
            throw new UnsupportedOperationException(uri.toString());
        } else if (selection == null) {
            return true;
        } else if (selection.equals("_data=?")) {
            return row[0].equals(args[0]);
        } else if (selection.equals("_data LIKE ?") && args[0].endsWith("%")) {
            return ((String) row[0]).startsWith(args[0].substring(0, args[0].length() - 1));
        }
        throw new UnsupportedOperationException(selection);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // A null projection returns all eight columns. A requested column not in COLUMNS gives
        // index -1, and the row lookup throws.
        MatrixCursor cursor = new MatrixCursor(projection == null ? COLUMNS.toArray(new String[0]) : projection);
        for (Object[] row : rows) {
            if (matches(uri, row, selection, args)) {
                MatrixCursor.RowBuilder builder = cursor.newRow();
                for (String column : cursor.getColumnNames()) {
                    builder.add(row[COLUMNS.indexOf(column)]);
                }
            }
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int count = 0;
        // Removing through the iterator lets rows shrink during the loop. The return value counts
        // the matched rows.
        for (Iterator<Object[]> it = rows.iterator(); it.hasNext(); ) {
            if (matches(uri, it.next(), selection, args)) {
                it.remove();
                count++;
            }
        }
        return count;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }
}
