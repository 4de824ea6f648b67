package unnamed;

import java.io.Serializable;

/**
 * Serializable download record. All of its fields are serialized.
 */
public class DownloadItem implements Serializable {
    private long size;
    private String title;
    private String url;
    private String filePath;
    private String thumbnailUrl;
    private String description;
    private String author;
    private long duration;
    private String subtitle;
    private String language;
    /**
     * Stays false until setDownloaded is called.
     */
    private boolean downloaded=false;

    public String getTitle() {
        return title;
    }
    public void setDuration(long duration){
        this.duration=duration;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public String getUrl() {
        return url;
    }
    public void setSize(long size){
        this.size=size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public long getDuration() {
        return duration;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    public long getSize() {
        return size;
    }

    public boolean isDownloaded() {
        return downloaded;
    }
}
