/*
 * Binds one network row in a RecyclerView list and reports clicks by adapter position. create
 * inflates the row layout. The constructor caches its three text views and registers the holder as
 * the row's click and long-click handler. bind fills the views from an EventRecordBuilder and
 * shows selection through the activated state, and getItemDetails exposes position and item ID to
 * TouchItemDetector for selection tracking.
 */
package unnamed;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

public class NetworkViewHolder extends RecyclerView.ViewHolder
                              implements View.OnClickListener, View.OnLongClickListener {

    public TextView nameText;
    public TextView deviceCount;
    public TextView timeText;
    public ItemClickListener listener;



    public NetworkViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);

        this.listener = listener;
        nameText = (TextView) itemView.findViewById(com.quanorix.ems2.megafon.R.id.network_name);
        deviceCount = (TextView) itemView.findViewById(com.quanorix.ems2.megafon.R.id.network_device_count);
        timeText = (TextView) itemView.findViewById(com.quanorix.ems2.megafon.R.id.network_time);

        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    public static NetworkViewHolder create(ViewGroup parent, @LayoutRes int layoutRes, ItemClickListener listener) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new NetworkViewHolder(rootView, listener);
    }



    public void bind(EventRecordBuilder item, boolean isSelected) {
        // The activated state lets the row's drawables show selection without rebuilding the view.
        itemView.setActivated(isSelected);
        nameText.setText(item.getParameter());
        deviceCount.setText(item.getEventId());
        timeText.setText(formatRelativeTime(item.getRecord()));
    }

    public TouchItemDetector.ItemDetails<Long> getItemDetails() {
        return new TouchItemDetector.ItemDetails<Long>() {

            @Override
            public int getPosition() {
                return getAdapterPosition();
            }

            @Override
            public Long getSelectionKey() {
                // The key is the adapter's item ID, so the adapter must supply stable IDs or every
                // row reports RecyclerView.NO_ID.
                return getItemId();
            }
        };
    }

    /**
     * Give relative times if available, otherwise return absolute time
     * @param timeMillis time in millis
     */
    public final String formatRelativeTime(final long timeMillis) {
        // The 60000 ms minimum resolution means spans are reported in minutes at the finest, never
        // in seconds; the text is then passed through convertDigits.
        String relativeTime = DateUtils.getRelativeTimeSpanString(
                timeMillis,
                System.currentTimeMillis(),
                60000L
        ).toString();

        return StringUtils.ArabicDigitConverter.convertDigits(relativeTime);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            final int position = getBindingAdapterPosition();
            // NO_POSITION occurs when the row was removed or a layout is pending; such clicks are
            // dropped rather than sent with a stale index.
            if (RecyclerView.NO_POSITION != position) {
                listener.onItemClick(v, position);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (listener != null) {
            final int position = getBindingAdapterPosition();
            if (RecyclerView.NO_POSITION != position) {
                listener.onItemLongClick(v, position);
            }
        }

        // Returning true consumes every long press, even with no listener, so no regular click
        // follows it.
        return true;
    }



    public interface ItemClickListener {

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
