/*
 * Holds a named group of choice items with a priority and a title resource. toString resolves that
 * resource, so the group displays by its title and not by its name.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ItemGroup {
    public String name;
    public int priority;
    public int titleRes;
    public List<ChoiceItem> items;

    public ItemGroup(int priority, int titleRes, String name, ChoiceItem... items) {
        this.priority = priority;
        this.titleRes = titleRes;
        this.name = name;
        // Copies the varargs into a new ArrayList, so items can be added or removed later without
        // touching the caller's array.
        this.items = new ArrayList<>(Arrays.asList(items));
    }

    public int getPriority() {
        return priority;
    }

    public List<ChoiceItem> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    @Override
    @NonNull
    public String toString() {
        return ResourceUtils.getString(titleRes);
    }
}
