/*
 * Looks up the icon, name and ad container views of one RecyclerView row once, so an adapter can
 * bind them later without searching the row again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import sax.hotplayer.fullhdplayer.R;

public class AppViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView name;
    public RelativeLayout adContainer;

    /**
     * findViewById returns null for an id missing from the row layout, so a row without ll_adl
     * leaves adContainer null.
     */
    public AppViewHolder(View itemView) {
        super(itemView);
        this.icon = (ImageView) itemView.findViewById(R.id.appicon);
        this.name = (TextView) itemView.findViewById(R.id.appname);
        this.adContainer = (RelativeLayout) itemView.findViewById(R.id.ll_adl);
    }
}
