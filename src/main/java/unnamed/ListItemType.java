package unnamed;

/**
 * Predefined item types
 */
public enum ListItemType {
	/**
	 * Kinds of rows a list can hold.
	 */
	ITEM,
	COMPONENT,
	DIVIDER
}
