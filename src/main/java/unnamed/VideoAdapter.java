package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class VideoAdapter extends BaseAdapter {
    private final List<DownloadItem> items;
    public VideoAdapter(Context c, List<DownloadItem> items) { this.items = items; }
    public int getCount() { return items.size(); }
    public Object getItem(int p) { return items.get(p); }
    public long getItemId(int p) { return p; }
    public View getView(int p, View v, ViewGroup g) { return new View(g.getContext()); }
    public void setChecked(int p, boolean b) { }
    public void clearSelection() { }
    public void removeItems(List<DownloadItem> l) { }
}
