/*
 * Filters a FilterableGroupAdapter's items by a text query. performFiltering picks the items, and
 * publishResults hands them back to the same adapter through updateItems. Under
 * android.widget.Filter, performFiltering runs on a worker thread and publishResults on the UI
 * thread.
 */
package unnamed;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public class ItemFilter extends Filter {

	public final FilterableGroupAdapter dataSource;

	public ItemFilter(FilterableGroupAdapter dataSource) {
		this.dataSource = dataSource;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void publishResults(CharSequence s, FilterResults filterResults) {
		dataSource.updateItems((List<GroupedItem2>) filterResults.values);
	}

	@Override
	public FilterResults performFiltering(CharSequence s) {
		List<GroupedItem2> filteredItems;
		// An empty query skips matching and returns the adapter's full list, including items whose
		// type is not 0.
		if (s.length() > 0) {
			filteredItems = filterItems(dataSource.getItems(), s.toString());
		} else {
			filteredItems = dataSource.getItems();
		}

		FilterResults filterResults = new FilterResults();
		filterResults.count = filteredItems.size();
		filterResults.values = filteredItems;

		return filterResults;
	}

	/**
	 * Keeps only items of type 0 that matches accepts, with the query lowercased once before the
	 * loop. Returns null when items is null.
	 */
	public final List<GroupedItem2> filterItems(List<GroupedItem2> items, String s) {
		List<GroupedItem2> filtered = null;
		if (items != null) {
			filtered = new ArrayList<>();
			final String lowerCaseQuery = s.toLowerCase();
			for (GroupedItem2 item : items) {
				if (item.getType() == 0 && item.matches(lowerCaseQuery)) {
					filtered.add(item);
				}
			}
		}
		return filtered;
	}
}
