/*
 * Adds per-item click and long-click callbacks to a RecyclerView. obtain keeps one instance per
 * RecyclerView in its tag, and the attach listener puts the forwarders on each child view as it
 * attaches. Each forwarder maps the tapped view back to its adapter position and calls the
 * registered listener. Listeners are attached only to rows that attach after they are set, so set
 * them before the rows appear.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import sax.hotplayer.fullhdplayer.R;

public class ItemClickSupport {
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private View.OnClickListener clickForwarder = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (ItemClickSupport.this.onItemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while adapter changes
                // are pending; the value is passed on unchecked.
                ItemClickSupport.this.onItemClickListener.onItemClicked(ItemClickSupport.this.recyclerView, ItemClickSupport.this.recyclerView.getChildViewHolder(view).getAdapterPosition(), view);
            }
        }
    };
    private RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            if (ItemClickSupport.this.onItemClickListener != null) {
                // A forwarder is set only if its listener exists when the row attaches.
                view.setOnClickListener(ItemClickSupport.this.clickForwarder);
            }
            if (ItemClickSupport.this.onItemLongClickListener != null) {
                view.setOnLongClickListener(ItemClickSupport.this.longClickForwarder);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
        }
    };

    private final RecyclerView recyclerView;
    private View.OnLongClickListener longClickForwarder = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            if (ItemClickSupport.this.onItemLongClickListener != null) {
                // The listener's return value decides whether the long press is consumed.
                return ItemClickSupport.this.onItemLongClickListener.onItemLongClicked(ItemClickSupport.this.recyclerView, ItemClickSupport.this.recyclerView.getChildViewHolder(view).getAdapterPosition(), view);
            }
            return false;
        }
    };

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View view);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClicked(RecyclerView recyclerView, int position, View view);
    }

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The tag lets obtain find this instance again, so repeated calls share one attach
        // listener instead of adding another.
        this.recyclerView.setTag(R.id.item_click_support, this);
        this.recyclerView.addOnChildAttachStateChangeListener(this.attachListener);
    }

    public static ItemClickSupport obtain(RecyclerView view) {
        ItemClickSupport itemClickSupport = (ItemClickSupport) view.getTag(R.id.item_click_support);
        // Creates and registers a new instance only on the first call for a view.
        return itemClickSupport == null ? new ItemClickSupport(view) : itemClickSupport;
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        // Returns this so calls can be chained.
        return this;
    }
}
