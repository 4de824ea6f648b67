/*
 * Holds the metadata of one video file: path, MIME type, names, resolution and date text, plus
 * size and duration as raw longs beside their preformatted strings. Nothing ties each raw value to
 * its text; callers set both separately, and getters return exactly what was set.
 */
package unnamed;

import java.io.Serializable;

/**
 * Serializable record of one video. All of its fields are serialized.
 */
public class DownloadItem implements Serializable {
    /**
     * Raw byte count; formattedSize is set on its own, so the two can disagree if only one is
     * updated.
     */
    private long size;
    private String path;
    /**
     * Kept as text; nothing here parses it into a timestamp.
     */
    private String dateAdded;
    private String formattedDuration;
    private String mimeType;
    private String displayName;
    private String resolution;
    /**
     * Raw duration, paired with formattedDuration; no unit conversion happens in this class.
     */
    private long duration;
    private String formattedSize;
    private String title;
    /**
     * Starts false; only setDownloaded changes it.
     */
    private boolean downloaded=false;

    public String getPath() {
        return path;
    }
    /**
     * Stores the value as given; formattedDuration is not updated.
     */
    public void setDuration(long duration){
        this.duration=duration;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public String getDateAdded() {
        return dateAdded;
    }
    /**
     * Updates only the raw count; call setFormattedSize as well if the display text should follow.
     */
    public void setSize(long size){
        this.size=size;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getFormattedDuration() {
        return formattedDuration;
    }

    public void setFormattedDuration(String formattedDuration) {
        this.formattedDuration = formattedDuration;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public long getDuration() {
        return duration;
    }

    public void setFormattedSize(String formattedSize) {
        this.formattedSize = formattedSize;
    }

    public String getFormattedSize() {
        return formattedSize;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public long getSize() {
        return size;
    }

    public boolean isDownloaded() {
        return downloaded;
    }
}
