package unnamed;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a filter body which does filtering list of items by name
 */
public class ItemNameFilter extends Filter {

    public final GroupedItemAdapter source;

    public ItemNameFilter(GroupedItemAdapter source) {
        this.source = source;
    }

    /**
     * Applies name filter on the provided list of items.
     *
     * @param items            list of list items
     * @param constraintString find item with name matching the search string
     * @return returns list of filtered items
     */
    public final List<ListItem> filterByName(List<ListItem> items, String constraintString) {
        // Returns null for a null list and a new list otherwise.
        List<ListItem> filteredList = null;

        if (items != null) {
            filteredList = new ArrayList<>();
            // A null constraint throws here. Both sides use default-locale lower case, so the
            // match ignores case.
            constraintString = constraintString.toLowerCase();

            for (ListItem item : items) {
                // only items of type 1 carry a name
                if (1 == item.getType()) {
                    // Assumes every type 1 item is a NameListItem; items of other types are always
                    // left out.
                    String itemName = ((NameListItem) item).getName();
                    itemName = itemName.toLowerCase();
                    if (itemName.contains(constraintString)) {
                        filteredList.add(item);
                    }
                }
            }
        }
        return filteredList;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        List<ListItem> storeItems;

        // filter based on name
        if (constraint.length() > 0) {
            storeItems = filterByName(source.getItems(), constraint.toString());
        } else {
            storeItems = source.getItems();
        }

        FilterResults filterResults = new FilterResults();
        // A null list from the source would throw here.
        filterResults.count = storeItems.size();
        filterResults.values = storeItems;

        return filterResults;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Runs on the UI thread, as Filter requires.
        List<ListItem> items = (List<ListItem>) results.values;
        source.updateItems(items);
    }
}
