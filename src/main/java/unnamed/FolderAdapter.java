package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class FolderAdapter extends BaseAdapter {
    private final List<FolderItem> items;
    public FolderAdapter(Context c, List<FolderItem> items) { this.items = items; }
    public int getCount() { return items.size(); }
    public Object getItem(int p) { return items.get(p); }
    public long getItemId(int p) { return p; }
    public View getView(int p, View v, ViewGroup g) { return new View(g.getContext()); }
    public void setItemSelected(int p, boolean b) { }
    public void clearSelection() { }
    public void removeFolders(List<String> l) { }
}
