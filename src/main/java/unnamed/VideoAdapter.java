/*
 * Binds DownloadItem videos to rows and keeps each row's checked state by position in a
 * SparseBooleanArray, apart from the items. Because the checks are keyed by position, removing
 * items shifts rows under the stored marks, so clearSelection is what resets them to match the
 * rows again.
 */
package unnamed;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import sax.hotplayer.fullhdplayer.R;

/**
 * One row a video: title, duration and size. A checked row gets a coloured background.
 */
public class VideoAdapter extends BaseAdapter {
    private Context context;
    private List<DownloadItem> videos;
    /**
     * Maps a row position to checked; a position that was never put reads as false.
     */
    private SparseBooleanArray checked = new SparseBooleanArray();

    public VideoAdapter(Context context, List<DownloadItem> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setChecked(int position, boolean isChecked) {
        // For example, setChecked(1, true) then setChecked(1, false) stores false at 1, and the
        // refresh redraws row 1 with no highlight.
        checked.put(position, isChecked);
        notifyDataSetChanged();
    }

    public void clearSelection() {
        checked.clear();
        notifyDataSetChanged();
    }

    /**
     * removeAll matches items by DownloadItem equality; the list is the caller's own, and no
     * refresh is sent here.
     */
    public void removeItems(List<DownloadItem> items) {
        videos.removeAll(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_video, parent, false);
        }
        DownloadItem video = videos.get(position);
        ((TextView) convertView.findViewById(R.id.row_video_title)).setText(video.getTitle());
        ((TextView) convertView.findViewById(R.id.row_video_duration)).setText(video.getFormattedDuration());
        ((TextView) convertView.findViewById(R.id.row_video_size)).setText(video.getFormattedSize());
        // An unknown position reads as false, so new or shifted rows come out transparent.
        convertView.setBackgroundColor(checked.get(position) ? 0xFFBBDEFB : 0);
        return convertView;
    }
}
