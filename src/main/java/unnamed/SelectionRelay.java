/*
 * Links a RecyclerView adapter to a selection tracker in both directions. AdapterNotifier
 * registers itself with the tracker and turns each selection change into an item-change
 * notification on the adapter. The tracker's data observer is also registered on the adapter, so
 * the tracker hears about changes to the adapter's data.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.recyclerview.selection.ItemKeyProvider;
import androidx.recyclerview.widget.RecyclerView;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
public class SelectionRelay {

	public static <K> void bindSelectionRelay(
            @NonNull RecyclerView.Adapter<?> adapter,
            @NonNull SelectionTracker<K> tracker,
            @NonNull ItemKeyProvider<K> keyProvider) {

		// The new notifier is not stored here; it stays reachable through the tracker, because its
		// constructor registers it.
		new AdapterNotifier<>(tracker, keyProvider, adapter);
		adapter.registerAdapterDataObserver(tracker.getAdapterDataObserver());
	}
	
	public static final class AdapterNotifier<K> extends SelectionTracker.SelectionObserver<K> {
		public final RecyclerView.Adapter<?> adapter;
		public final ItemKeyProvider<K> keyProvider;

		public AdapterNotifier(
				@NonNull SelectionTracker<K> tracker,
				@NonNull ItemKeyProvider<K> keyProvider,
				@NonNull RecyclerView.Adapter<?> adapter) {

			// The notifier is registered before the arguments are checked, so a failed check
			// throws after the tracker already holds it.
			tracker.addObserver(this);
			androidx.core.util.Preconditions.checkArgument(keyProvider != null);
			androidx.core.util.Preconditions.checkArgument(adapter != null);
			this.keyProvider = keyProvider;
			this.adapter = adapter;
		}

		@Override
		public void onItemStateChanged(@NonNull K key, boolean selected) {
			// A negative position means the provider does not know the key, so the change is
			// logged and no row is refreshed.
			int position = this.keyProvider.getPosition(key);
			if (position < 0) {
				Log.w("EventsRelays", "Item change notification received for unknown item: " + key);
			} else {
				// The payload lets the adapter do a partial rebind for a selection change instead
				// of a full one.
				this.adapter.notifyItemChanged(position, "Selection-Changed");
			}
		}
	}
}
