/*
 * RecyclerView list adapter for EventRecordBuilder entries that uses a DiffUtil callback for
 * updates and each entry's event type as its stable id. Rows are bound with a selected flag taken
 * from an optional SelectionTracker keyed by that same id. Taps and long taps on a row are
 * forwarded, together with the row's entry, to an optional ItemClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

public class ItemListAdapter extends ListAdapter<EventRecordBuilder, NetworkViewHolder> {
   public static final DiffUtil.ItemCallback<EventRecordBuilder> DIFF_CALLBACK = new DiffUtil.ItemCallback<EventRecordBuilder>() {
      @Override
      public boolean areContentsTheSame(@NonNull EventRecordBuilder oldItem, @NonNull EventRecordBuilder newItem) {
         // Checked only after areItemsTheSame returns true. Any difference in parameter, event id
         // or record makes DiffUtil rebind the row.
         return oldItem.getParameter().equals(newItem.getParameter())
               && oldItem.getEventId().equals(newItem.getEventId())
               && oldItem.getRecord() == newItem.getRecord();
      }

      @Override
      public boolean areItemsTheSame(@NonNull EventRecordBuilder oldItem, @NonNull EventRecordBuilder newItem) {
         // Identity is the event type alone, matching getItemId and the selection key, so two
         // entries with the same type count as the same row.
         return oldItem.getEventType() == newItem.getEventType();
      }
   };
   public ItemClickListener clickListener;
   @LayoutRes
   public final int layoutRes;
   public SelectionTracker<Long> selectionTracker;

   public ItemListAdapter(@LayoutRes int layoutRes) {
      super(DIFF_CALLBACK);
      this.layoutRes = layoutRes;
      // Turned on in the constructor because RecyclerView rejects this change once the adapter has
      // observers.
      this.setHasStableIds(true);
   }

   public static ItemClickListener getClickListener(ItemListAdapter adapter) {
      return adapter.clickListener;
   }

   public static Object getItemForClick(ItemListAdapter adapter, int position) {
      return adapter.getItem(position);
   }

   public static Object getItemForLongClick(ItemListAdapter adapter, int position) {
      return adapter.getItem(position);
   }

   @Override
   public void onBindViewHolder(@NonNull NetworkViewHolder holder, int position) {
      EventRecordBuilder entry = this.getItem(position);
      SelectionTracker<Long> tracker = this.selectionTracker;
      // With no tracker attached, every row binds as unselected. The event type is widened to long
      // to match the tracker's key type.
      holder.bind(entry, tracker != null && tracker.isSelected((long) entry.getEventType()));
   }

   @Override
   @NonNull
   public NetworkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return NetworkViewHolder.create(parent, this.layoutRes, new NetworkViewHolder.ItemClickListener() {
         @Override
         public void onItemClick(View view, int position) {
            // Both callbacks read the listener at click time. A listener set after the holders
            // were created still gets events, and a null listener drops them.
            if (ItemListAdapter.getClickListener(ItemListAdapter.this) != null) {
               ItemListAdapter.getClickListener(ItemListAdapter.this).onItemLongClick(view, position, (EventRecordBuilder) ItemListAdapter.getItemForClick(ItemListAdapter.this, position));
            }
         }

         @Override
         public void onItemLongClick(View view, int position) {
            if (ItemListAdapter.getClickListener(ItemListAdapter.this) != null) {
               ItemListAdapter.getClickListener(ItemListAdapter.this).onItemClick(view, position, (EventRecordBuilder) ItemListAdapter.getItemForLongClick(ItemListAdapter.this, position));
            }
         }
      });
   }

   public void setClickListener(ItemClickListener clickListener) {
      this.clickListener = clickListener;
   }

   public void setSelectionTracker(SelectionTracker<Long> selectionTracker) {
      this.selectionTracker = selectionTracker;
   }

   public SelectionTracker<Long> getSelectionTracker() {
      return this.selectionTracker;
   }

   @Override
   public long getItemId(int position) {
      return this.getItem(position).getEventType();
   }

   public interface ItemClickListener {
      void onItemClick(View view, int position, EventRecordBuilder item);

      void onItemLongClick(View view, int position, EventRecordBuilder item);
   }
}
