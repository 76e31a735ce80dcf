/*
 * Feeds a RecyclerView from a list of (view type, payload) pairs, where the type picks both the
 * holder and how the payload is cast: 0 is a header with an icon resource, 1 is a day label
 * string, and 2 to 5 are log entries using item, first, last and single-item layouts. Entry
 * holders report taps through one shared callback. When a selection listener is set, that callback
 * toggles a single highlighted row; otherwise it forwards the tapped entry to the click listener.
 */
package unnamed;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.ems2.megafon.R;

import java.util.List;

public class ActivityLogAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ItemViewHolder.Listener viewHolderCallback;
    public OnItemSelectedListener clickListener;
    public OnItemSelectedListener selectionListener;
    public List<Pair<Integer, Object>> items;
    /**
     * Adapter position of the highlighted entry, or -1 when none; bound entry holders use it to
     * draw their selected state.
     */
    public int selectedPosition = -1;

    public interface OnItemSelectedListener {
        void onItemSelected(ActivityLogEntry activityLogEntry);
    }

    public ActivityLogAdapter2(List<Pair<Integer, Object>> list) {
        this.items = list;
        this.viewHolderCallback = new ItemViewHolder.Listener() {
            @Override
            public void onDeleteClick(int i) {
                // Hands the entry at this position to the selection listener; the pair's payload
                // must be an ActivityLogEntry.
                ActivityLogAdapter2.this.selectionListener.onItemSelected((ActivityLogEntry) ActivityLogAdapter2.this.items.get(i).second);
            }

            @Override
            public void onItemClick(int i) {
                // With a selection listener present, taps only move the highlight and the click
                // listener is not called.
                if (ActivityLogAdapter2.this.selectionListener != null) {
                    int previousPosition = ActivityLogAdapter2.this.selectedPosition;
                    ActivityLogAdapter2 activityLogAdapter = ActivityLogAdapter2.this;
                    // Tapping the highlighted row clears it, and tapping another moves the
                    // highlight. For example, going from 3 to 5 rebinds both rows 3 and 5.
                    activityLogAdapter.selectedPosition = activityLogAdapter.selectedPosition == i ? -1 : i;
                    ActivityLogAdapter2.this.notifyItemChanged(previousPosition);
                    ActivityLogAdapter2 activityLogAdapter2 = ActivityLogAdapter2.this;
                    activityLogAdapter2.notifyItemChanged(activityLogAdapter2.selectedPosition);
                    return;
                }
                if (ActivityLogAdapter2.this.clickListener != null) {
                    ActivityLogAdapter2.this.clickListener.onItemSelected((ActivityLogEntry) ActivityLogAdapter2.this.items.get(i).second);
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        return this.items.get(i).first.intValue();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int viewType = viewHolder.getItemViewType();
        // Any type other than 0 and 1 is bound as an entry, matching the four entry layouts
        // created below.
        if (viewType == 0) {
            ((HeaderViewHolder) viewHolder).setIconResource((Integer) this.items.get(i).second);
        } else if (viewType != 1) {
            ((ItemViewHolder) viewHolder).bind((ActivityLogEntry) this.items.get(i).second, this.selectedPosition == i);
        } else {
            ((DayViewHolder) viewHolder).bind((String) this.items.get(i).second);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        if (i == 0) {
            return new HeaderViewHolder(inflater.inflate(R.layout.activity_log_header, viewGroup, false));
        }
        switch (i) {
            case 1:
                return new DayViewHolder(inflater.inflate(R.layout.new_activity_log_event_day, viewGroup, false));
            case 2:
                return new ItemViewHolder(inflater.inflate(R.layout.new_activity_log_event_item, viewGroup, false), this.viewHolderCallback);
            case 3:
                return new ItemViewHolder(inflater.inflate(R.layout.new_activity_log_event_first_item, viewGroup, false), this.viewHolderCallback);
            case 4:
                return new ItemViewHolder(inflater.inflate(R.layout.new_activity_log_event_last_item, viewGroup, false), this.viewHolderCallback);
            case 5:
                return new ItemViewHolder(inflater.inflate(R.layout.new_activity_log_event_only_one_item, viewGroup, false), this.viewHolderCallback);
            // Types outside 0 to 5 are rejected, so every pair in the list must carry one of these
            // codes.
            default:
                throw new IllegalArgumentException("Invalid view type");
        }
    }
}
