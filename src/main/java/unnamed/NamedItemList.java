/*
 * Pairs a name with a list of SeparatedPair items; the list is stored and returned as given, not
 * copied.
 */
package unnamed;

import java.util.List;

public class NamedItemList {
    public List<SeparatedPair> items;
    public String name;

    public NamedItemList(String name, List<SeparatedPair> items) {
        this.name = name;
        this.items = items;
    }

    public List<SeparatedPair> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }
}
