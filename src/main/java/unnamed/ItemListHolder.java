/*
 * Mutable holder for a code, a label and an ordered list of NamedValue2 items; the strings start
 * empty and the list starts empty rather than null.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public class ItemListHolder {

    public String code = "";
    public String label = "";

    public LinkedList<NamedValue2> items = new LinkedList<>();

    /**
     * Returns the stored list itself, so changes the caller makes show up in this holder.
     */
    public List<NamedValue2> getItems() {
        return items;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Stores the given list reference, so later edits to that list show through getItems.
     */
    public void setItems(final LinkedList<NamedValue2> items) {
        this.items = items;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public void setLabel(final String label) {
        this.label = label;
    }
}
