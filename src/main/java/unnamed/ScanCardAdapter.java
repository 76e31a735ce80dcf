package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import com.quanorix.ems2.megafon.R;

import java.util.List;

/**
 * This class is the Adapter of the recycler providing data for the scan card items
 */
public class ScanCardAdapter extends RecyclerView.Adapter<VulnerabilityViewHolder> {
    public interface OnItemClickListener {
        /**
         * Notifies about click on an item at specific position
         *
         * @param view
         *         visual component which represents the item in Recycler View
         * @param position
         *         position of the item in the list
         */
        void onItemClick(View view, int position, TileConfig config);

        /**
         * Notifies about long click on an item at specific position
         *
         * @param view
         *         visual component which represents the item in Recycler View
         * @param position
         *         position of the item in the list
         */
        void onItemLongClick(View view, int position, TileConfig config);
    }

    @LayoutRes
    public final int layoutRes;
    public OnItemClickListener listener;
    public final SortedList<TileConfig> items = new SortedList<>(TileConfig.class, new SortedList.Callback<TileConfig>() {
        @Override
        public boolean areContentsTheSame(TileConfig left, TileConfig right) {
            return left.getPosition() == right.getPosition() && left.getStatusIconRes() == right.getStatusIconRes()
                    && left.getTitleRes() == right.getTitleRes() && left.getIconRes() == right.getIconRes()
                    && left.getSummaryRes() == right.getSummaryRes() && left.getLevel() == right.getLevel()
                    && left.getLabel().equals(right.getLabel());
        }

        @Override
        public boolean areItemsTheSame(TileConfig left, TileConfig right) {
            return left.getPosition() == right.getPosition();
        }

        @Override
        public int compare(TileConfig left, TileConfig right) {
            // risk cards go before warning cards, otherwise ordered by id
            if (left.getIconRes() == R.drawable.scan_card_risk_background
                    && right.getIconRes() == R.drawable.scan_card_warning_background) {
                return -1;
            } else if (left.getIconRes() == R.drawable.scan_card_warning_background
                    && right.getIconRes() == R.drawable.scan_card_risk_background) {
                return 1;
            } else {
                return Integer.compare(left.getPosition(), right.getPosition());
            }
        }

        @Override
        public void onRemoved(int start, int count) {
            ScanCardAdapter.this.notifyItemRangeRemoved(start, count);
        }

        @Override
        public void onInserted(int start, int count) {
            ScanCardAdapter.this.notifyItemRangeInserted(start, count);
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            ScanCardAdapter.this.notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onChanged(int start, int count) {
            ScanCardAdapter.this.notifyItemRangeChanged(start, count);
        }
    });

    public ScanCardAdapter(@LayoutRes int layoutRes) {
        super();

        this.layoutRes = layoutRes;
    }

    public static OnItemClickListener getListener(ScanCardAdapter adapter) {
        return adapter.listener;
    }

    public static SortedList getItems(ScanCardAdapter adapter) {
        return adapter.items;
    }

    /**
     * Call this method to provide model data for the adapter
     *
     * @param list
     *         list of the model data (null clears the list)
     */
    public void setItems(List<TileConfig> list) {
        items.beginBatchedUpdates();
        if (list != null) {
            for (int i = items.size() - 1; i >= 0; i--) {
                final TileConfig item = items.get(i);
                if (!list.contains(item)) {
                    items.remove(item);
                }
            }
            items.addAll(list);
        } else {
            items.clear();
        }
        items.endBatchedUpdates();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VulnerabilityViewHolder holder, int position) {
        holder.bind(this.items.get(position));
    }

    @Override
    @NonNull
    public VulnerabilityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return VulnerabilityViewHolder.create(parent, layoutRes, new VulnerabilityViewHolder.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (listener != null) {
                    listener.onItemClick(view, position, items.get(position));
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                if (listener != null) {
                    listener.onItemLongClick(view, position, items.get(position));
                }
            }
        });
    }

    /**
     * Use this method to assign a listener to be notified about item click events
     *
     * @param listener
     *         listener for item click events
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
