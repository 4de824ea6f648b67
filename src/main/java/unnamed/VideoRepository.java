/*
 * Reads video rows from the media store into DownloadItem objects, and deletes videos by path.
 * Both public reads go through query, which maps each row column by column in PROJECTION's order;
 * deleteVideos removes each file and then the media-store row whose DATA equals its path.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads videos from the media store and deletes them, file and media-store row.
 */
public class VideoRepository {
    /**
     * The indexes used in query depend on this order, so reordering the columns breaks the
     * mapping.
     */
    private static final String[] PROJECTION = {
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.RESOLUTION,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE
    };

    private Context context;

    public VideoRepository(Context context) {
        this.context = context;
    }

    public List<DownloadItem> getAllVideos() {
        return query(null, null, null);
    }

    /**
     * Only the videos directly in path: the query narrows by prefix, and videos in subfolders
     * are dropped here.
     */
    public List<DownloadItem> getVideosInFolder(String path) {
        // For example, /sdcard/Movies matches both /sdcard/Movies/a.mp4 and
        // /sdcard/Movies/Sub/c.mp4, and query keeps only a.mp4, whose parent equals the path.
        return query(MediaStore.Video.Media.DATA + " LIKE ?", new String[]{path + "/%"}, path);
    }

    public void deleteVideos(List<DownloadItem> videos) {
        ContentResolver resolver = context.getContentResolver();
        for (DownloadItem video : videos) {
            // The row is matched by its exact DATA path, so each call touches only the rows for
            // that one file.
            new File(video.getPath()).delete();
            resolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Video.Media.DATA + "=?", new String[]{video.getPath()});
        }
    }

    private List<DownloadItem> query(String selection, String[] selectionArgs, String folder) {
        List<DownloadItem> videos = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                PROJECTION, selection, selectionArgs, null);
        // A null cursor yields an empty list, never null.
        if (cursor == null) {
            return videos;
        }
        while (cursor.moveToNext()) {
            String data = cursor.getString(0);
            // folder is null for getAllVideos, so every row is kept; otherwise the parent must
            // equal it exactly.
            if (folder != null && !folder.equals(new File(data).getParent())) {
                continue;
            }
            DownloadItem item = new DownloadItem();
            item.setPath(data);
            item.setTitle(cursor.getString(1));
            item.setDisplayName(cursor.getString(2));
            // DATE_ADDED is in seconds.
            item.setDateAdded(FormatUtils.formatDate(cursor.getLong(3) * 1000));
            item.setMimeType(cursor.getString(4));
            item.setResolution(cursor.getString(5));
            item.setFormattedDuration(FormatUtils.formatDuration(cursor.getString(6)));
            item.setFormattedSize(FormatUtils.formatFileSize(cursor.getLong(7), false));
            // The raw size and duration sit beside the formatted text so callers can add or
            // compare them; DURATION is in milliseconds.
            item.setSize(cursor.getLong(7));
            item.setDuration(cursor.getLong(6));
            videos.add(item);
        }
        cursor.close();
        return videos;
    }
}
