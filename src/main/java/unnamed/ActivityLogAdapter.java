/*
 * Feeds a RecyclerView from a flat list of (view type, payload) pairs, inflating a header, a day
 * label or an event row for each type. The adapter owns one ItemActionListener that every event
 * row shares. Rows report clicks by adapter position, and the adapter turns that position back
 * into the ActivityLogEntry and hands it to the ItemClickListener or ItemDeleteListener that was
 * set. Event rows also react to swipe callbacks: they slide their content aside and re-anchor the
 * delete action with a timed constraint transition.
 */
package unnamed;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.quanorix.ems2.megafon.R;

import java.util.List;

public class ActivityLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ItemDeleteListener deleteListener;
    public ItemClickListener itemClickListener;
    /**
     * The Integer in first is the view type, and second must match it: an Integer drawable id for
     * TYPE_HEADER, a String for TYPE_SPACE, and an ActivityLogEntry for the four row types. Any
     * mismatch makes the casts in binding or in the click callback throw ClassCastException.
     */
    public List<Pair<Integer, Object>> items;
    /**
     * Built once in the constructor and passed to every ItemViewHolder. The listener fields are
     * read at click time, so they may be set after rows already exist.
     */
    public final ItemViewHolder.ItemActionListener rowActionCallback;

    public ActivityLogAdapter(List<Pair<Integer, Object>> items) {
        this.items = items;
        this.rowActionCallback = new ItemViewHolder.ItemActionListener() {
            @Override
            public void onItemClick(int position) {
                if (itemClickListener != null) {
                    // The position comes from the holder's binding position and indexes the list
                    // this adapter currently holds, so items must not be replaced without
                    // notifying the adapter.
                    itemClickListener.onItemClick((ActivityLogEntry) ActivityLogAdapter.this.items.get(position).second);
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // This path has no null check, unlike the click path, so setDeleteListener must be
                // called before any row's delete action can be tapped.
                deleteListener.onItemDelete((ActivityLogEntry) ActivityLogAdapter.this.items.get(position).second);
            }
        };
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setDeleteListener(ItemDeleteListener listener) {
        this.deleteListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The stored type is returned unchanged, so it must be one of the six ActivityLogItems
        // constants that onCreateViewHolder accepts.
        return (Integer) items.get(position).first;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's own view type. RecyclerView creates and reuses holders per view
        // type, so each cast below matches the holder built for that position's type.
        switch (holder.getItemViewType()) {
            case ActivityLogItems.TYPE_HEADER:
                ((HeaderViewHolder) holder).bind((Integer) items.get(position).second);
                break;
            case ActivityLogItems.TYPE_SPACE:
                ((DayViewHolder) holder).bind((String) items.get(position).second);
                break;
            default: // Case for all item types
                ((ItemViewHolder) holder).bind((ActivityLogEntry) items.get(position).second);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case ActivityLogItems.TYPE_HEADER:
                View headerView = inflater.inflate(R.layout.activity_log_header, parent, false);
                holder = new HeaderViewHolder(headerView);
                break;
            case ActivityLogItems.TYPE_SPACE:
                View daySpaceView = inflater.inflate(R.layout.activity_log_event_day, parent, false);
                holder = new DayViewHolder(daySpaceView);
                break;
            // All four row types share one layout. The type is passed on so the holder can choose
            // divider visibility in bind.
            case ActivityLogItems.TYPE_SINGLE:
            case ActivityLogItems.TYPE_FIRST:
            case ActivityLogItems.TYPE_MIDDLE:
            case ActivityLogItems.TYPE_LAST:
                View itemView = inflater.inflate(R.layout.activity_log_event_item, parent, false);
                holder = new ItemViewHolder(itemView, rowActionCallback, viewType);
                break;
            // Any value outside the six constants ends here, which is why getItemViewType must
            // return only those.
            default:
                throw new IllegalArgumentException("Invalid view type");
        }

        return holder;
    }

    public interface ItemClickListener {
        void onItemClick(ActivityLogEntry item);
    }

    public interface ItemDeleteListener {
        void onItemDelete(ActivityLogEntry item);
    }

    /**
     * View holder for the header of list of items.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public ImageView headerIcon;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerIcon = itemView.findViewById(R.id.header_icon);
        }

        public void bind(@DrawableRes int statusIconId) {
            headerIcon.setImageResource(statusIconId);
            LocaleUtils.applyLegacyRtl(headerIcon);
        }
    }

    /**
     * View holder for the day label of a date group.
     */
    public static class DayViewHolder extends RecyclerView.ViewHolder {
        public TextView dayText;

        public DayViewHolder(View itemView) {
            super(itemView);
            dayText = itemView.findViewById(R.id.day);
        }

        public void bind(String day) {
            dayText.setText(day);
            LocaleUtils.applyLegacyRtl(dayText);
        }
    }

    /**
     * Row view for one activity entry. Taps on the delete action, the container or the whole row
     * all go through one onClick, and SwipeTouchListener callbacks switch the row between its
     * swiped and resting layouts.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, SwipeTouchListener.SwipeCallback {
        public final View itemContainer;
        public final ConstraintLayout itemRoot;
        public final TextView dateText;
        public final ImageView statusIcon;
        public final TextView nameText;
        public final TextView additionalInfoText;
        public final View deleteAction;
        public final View topDivider;
        public final View bottomDivider;
        /**
         * Fixed at creation. Because RecyclerView reuses a holder only for items of the same view
         * type, the divider choice made in bind stays valid.
         */
        public final int viewType;
        public final ItemActionListener actionListener;

        public interface ItemActionListener {
            void onItemClick(int position);

            void onDeleteClick(int position);
        }

        public ItemViewHolder(View itemView, @NonNull ItemActionListener onClick, int viewType) {
            super(itemView);

            this.viewType = viewType;
            itemRoot = itemView.findViewById(R.id.item_root);
            itemContainer = itemView.findViewById(R.id.item_container);
            statusIcon = itemView.findViewById(R.id.item_status);
            nameText = itemView.findViewById(R.id.item_name);
            additionalInfoText = itemView.findViewById(R.id.item_additionalInfo);
            dateText = itemView.findViewById(R.id.item_date);
            deleteAction = itemView.findViewById(R.id.item_action_delete);
            topDivider = itemView.findViewById(R.id.item_status_divider_top);
            bottomDivider = itemView.findViewById(R.id.item_status_divider_bottom);
            actionListener = onClick;

            deleteAction.setOnClickListener(this);
            itemContainer.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        public void bind(ActivityLogEntry item) {
            statusIcon.setImageResource(item.getIconRes());
            nameText.setText(item.getTitle());
            additionalInfoText.setText(item.getText());
            // Blank extra text removes the line with GONE, so it takes no space.
            additionalInfoText.setVisibility(StringUtils.isBlank(item.getText()) ?
                View.GONE : View.VISIBLE);
            dateText.setText(DateTimeUtils.formatShortTime(item.getType().getDateId()));

            // FIRST shows only the bottom divider, MIDDLE shows both, LAST shows only the top one
            // and SINGLE shows neither. For example, a three-entry day gives bottom, then top and
            // bottom, then top. INVISIBLE rather than GONE keeps the space reserved.
            topDivider.setVisibility((viewType == ActivityLogItems.TYPE_MIDDLE ||
                viewType == ActivityLogItems.TYPE_LAST) ?
                View.VISIBLE : View.INVISIBLE);
            bottomDivider.setVisibility((viewType == ActivityLogItems.TYPE_MIDDLE ||
                viewType == ActivityLogItems.TYPE_FIRST) ?
                View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void onSwipe(float translation) {
            // Only a positive translation opens the row. Zero or negative values do nothing here,
            // and closing is done by onPressed.
            if (translation > 0) {
                // Slides the content left by exactly the delete action's measured width, so the
                // row must already be measured for this width to be non-zero.
                itemContainer.animate().translationX(-deleteAction.getMeasuredWidth())
                    .setDuration(220L)
                    .setInterpolator(new AccelerateInterpolator())
                    .start();

                final ConstraintSet set = new ConstraintSet();
                set.clone(itemRoot);
                // In ConstraintSet, side 6 is START, 7 is END and 0 is PARENT_ID. These two calls
                // drop the delete action's start link and pin its end to the root's end.
                set.clear(R.id.item_action_delete, 6);
                set.connect(R.id.item_action_delete, 7, 0, 7);

                // Uses the same 220 ms duration and interpolator as the slide, so the content and
                // the delete action move together.
                final Transition transitionSet = new FadeTransitionSet();
                transitionSet.setDuration(220L);
                transitionSet.setInterpolator(new AccelerateInterpolator());
                // beginDelayedTransition must run before applyTo, so the transition records the
                // old layout and animates to the new constraints.
                TransitionManager.beginDelayedTransition(itemRoot, transitionSet);

                set.applyTo(itemRoot);
            }
        }

        @Override
        public void onPressed() {
            // Reverses onSwipe. The content returns to translation 0, and the delete action's end
            // link is replaced by its start tied to the container's end.
            itemContainer.animate().translationX(0)
                .setDuration(220L)
                .setInterpolator(new AccelerateInterpolator()).start();

            final ConstraintSet set = new ConstraintSet();
            set.clone(itemRoot);
            set.clear(R.id.item_action_delete, 7);
            set.connect(R.id.item_action_delete, 6, R.id.item_container, 7);

            final Transition transitionSet = new FadeTransitionSet();
            transitionSet.setDuration(220L);
            transitionSet.setInterpolator(new AccelerateInterpolator());
            TransitionManager.beginDelayedTransition(itemRoot, transitionSet);

            set.applyTo(itemRoot);
        }

        @Override
        public void onClick(View v) {
            // The delete action is recognised by its id. The container and the row view both count
            // as a plain item click.
            if (R.id.item_action_delete == v.getId()) {
                // getBindingAdapterPosition is read at click time, so a row that moved since it
                // was bound reports its current index.
                actionListener.onDeleteClick(getBindingAdapterPosition());
            } else {
                actionListener.onItemClick(getBindingAdapterPosition());
            }
        }
    }
}
