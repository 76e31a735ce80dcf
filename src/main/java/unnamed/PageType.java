package unnamed;

/**
 * Kind of a wizard page.
 */
public enum PageType {
    INNER_PAGE, ACTIVATING_SELECTED, ACTIVATING_FORCED
}
