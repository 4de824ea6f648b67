package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class VideoRepository {
    public VideoRepository(Context c) { }
    public List<DownloadItem> getAllVideos() { return new ArrayList<>(); }
    public List<DownloadItem> getVideosInFolder(String path) { return new ArrayList<>(); }
    public void deleteVideos(List<DownloadItem> items) { }
}
