/*
 * Builds folder entries from the media store: load queries every video's path and size and groups
 * the videos by parent directory, adding to each folder's count and size. getFolders then returns
 * the entries in the order the query first met them, and deleteFolders hands each path to
 * VideoRepository.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups the media store's videos by the folder that holds them.
 */
public class FolderLoader {
    private Context context;
    /**
     * Keyed by folder path, so each folder appears once; the linked map keeps first-seen order.
     */
    private Map<String, FolderItem> folders = new LinkedHashMap<>();

    public FolderLoader(Context context) {
        this.context = context;
    }

    public void load() {
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE}, null, null, null);
        // A null cursor leaves the map as it was.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            // Column 0 is DATA, the file path: for example, /sdcard/Movies/a.mp4 gives the parent
            // /sdcard/Movies and the folder name Movies.
            File parent = new File(cursor.getString(0)).getParentFile();
            FolderItem folder = folders.get(parent.getPath());
            if (folder == null) {
                folder = new FolderItem();
                folder.setName(parent.getName());
                folder.setPath(parent.getPath());
                folders.put(parent.getPath(), folder);
            }
            folder.incrementCount();
            folder.addSize(cursor.getLong(1));
        }
        cursor.close();
    }

    /**
     * Returns a copy, so callers can reorder or trim the list without touching the map.
     */
    public List<FolderItem> getFolders() {
        return new ArrayList<>(folders.values());
    }

    /**
     * Deletes the videos directly in each folder, files and media-store rows.
     */
    public void deleteFolders(List<String> paths) {
        VideoRepository repository = new VideoRepository(context);
        // Each folder gets its own query, which keeps only the videos directly in it, so a
        // subfolder listed separately is removed only if its own path is passed.
        for (String path : paths) {
            repository.deleteVideos(repository.getVideosInFolder(path));
        }
    }
}
