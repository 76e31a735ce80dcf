/*
 * Keeps selection state for the entries that subclasses supply through getItems, and reports
 * changes to a single listener. Each update finds the entry that equals a NotificationState;
 * states with no match are ignored. updateAll selects every match and then sends one bulk
 * notification, while updateItem sets one entry's state and value and notifies for that entry only
 * when its state changed.
 */
package unnamed;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import java.util.List;

public abstract class SelectionModel {

	public interface SelectionListener {

		void onItemsChanged(@NonNull List<ListEntry> items);

		void onItemChanged(@NonNull ListEntry item);
	}

	public SelectionListener listener;

	public abstract List<ListEntry> getItems();

	@NonNull
	public ListEntry findItem(Object item) {
		// ListEntry.NONE is the result when nothing matches, and callers test for it by identity;
		// with duplicates, the first match wins.
		ListEntry entry = ListEntry.NONE;
		for (ListEntry entryItem : getItems()) {
			if (entryItem.equals(item)) {
				entry = entryItem;
				break;
			}
		}
		return entry;
	}

	public void updateAll(@NonNull List<NotificationState> list) {
		boolean isChanged = false;
		for (NotificationState item : list) {
			ListEntry entry = findItem(item);
			if (entry != ListEntry.NONE) {
				// updateAll always selects, and it counts a change as soon as any entry matches,
				// whatever applyState returns.
				applyState(entry, item, true);
				isChanged = true;
			}
		}
		if (isChanged && listener != null) {
			listener.onItemsChanged(getItems());
		}
	}

	@CallSuper
	public boolean applyState(@NonNull ListEntry entry,
	                          @NonNull NotificationState state,
	                          boolean isSelected) {
		// Returns the result of select or deselect, which updateItem uses as its changed flag.
		return isSelected ? entry.select() : entry.deselect();
	}

	/**
	 * Change state for an item.
	 *
	 * @param item       The object to change the state of.
	 * @param isSelected Whether the item should be selected or not.
	 */
	public boolean updateItem(@NonNull NotificationState item, boolean isSelected) {
		final ListEntry model = findItem(item);
		boolean isChanged = false;
		if (model != ListEntry.NONE) {
			isChanged = applyState(model, item, isSelected);
			// The value is copied from the state's data even when the selection did not change;
			// the listener fires only when applyState returned true.
			model.setValue(item.getData().getValue());
			if (isChanged && listener != null) {
				listener.onItemChanged(model);
			}
		}
		return isChanged;
	}

	/**
	 * Register listener for given model.
	 */
	public void setListener(SelectionListener selectionListener) {
		listener = selectionListener;
	}
}
