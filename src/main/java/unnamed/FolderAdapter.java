/*
 * Binds FolderItem objects to list rows, one row per item, and stores selection on the items
 * themselves, so a mark follows its folder rather than a row position. The constructor keeps the
 * list it is given, so removeFolders changes the caller's list too.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

import sax.hotplayer.fullhdplayer.R;

/**
 * One row a folder: name, video count and size. A selected row gets a coloured background.
 */
public class FolderAdapter extends BaseAdapter {
    private Context context;
    private List<FolderItem> folders;

    public FolderAdapter(Context context, List<FolderItem> folders) {
        this.context = context;
        this.folders = folders;
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public Object getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Marks the item and then refreshes every row; the position must lie inside the list, or get
     * throws.
     */
    public void setItemSelected(int position, boolean selected) {
        folders.get(position).setSelected(selected);
        notifyDataSetChanged();
    }

    public void clearSelection() {
        for (FolderItem folder : folders) {
            folder.setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Drops every folder whose path is in paths, using the iterator's remove so the list can
     * shrink while it is walked. It sends no refresh, so the caller has to call
     * notifyDataSetChanged afterwards.
     */
    public void removeFolders(List<String> paths) {
        Iterator<FolderItem> it = folders.iterator();
        while (it.hasNext()) {
            if (paths.contains(it.next().getPath())) {
                it.remove();
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is passed in; a recycled row is refilled below,
        // background included, so no old highlight carries over.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_folder, parent, false);
        }
        FolderItem folder = folders.get(position);
        ((TextView) convertView.findViewById(R.id.row_folder_name)).setText(folder.getName());
        ((TextView) convertView.findViewById(R.id.row_folder_count)).setText(folder.getCount() + " videos");
        ((TextView) convertView.findViewById(R.id.row_folder_size)).setText(FormatUtils.formatFileSize(folder.getSize(), false));
        // Zero is fully transparent, which clears the highlight on a reused row.
        convertView.setBackgroundColor(folder.isSelected() ? 0xFFBBDEFB : 0);
        return convertView;
    }
}
