package unnamed;

import androidx.annotation.NonNull;

/**
 * Base of an item ordered by weight and order
 */
public abstract class SortableItem {
    /**
     * Relative weight of item
     */
    public final int weight;
    /**
     * Relative order of item
     */
    public final int order;

    /**
     * Creates new instance of SortableItem
     *
     * @param weight weight of item
     * @param order  order of item
     */
    public SortableItem(int weight, int order) {
        // Any int is accepted for both values, including negatives; no range is checked.
        this.weight = weight;
        this.order = order;
    }

    /**
     * Subclasses write their own content into the given connection.
     */
    public abstract void render(@NonNull DatabaseConnection into);
}
