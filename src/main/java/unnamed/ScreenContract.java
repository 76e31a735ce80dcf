package unnamed;

/**
 * Marks a fragment that is shown as a page of a wizard or host screen.
 */
public interface ScreenContract {
}
