/*
 * Holds a single integer constant used as an item layout id.
 */
package unnamed;

public final class LayoutIds3 {

	public static final int ITEM_LAYOUT_ID = 2130903159;
}
