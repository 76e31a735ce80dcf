package unnamed;

/**
 * Gives access to the FragmentNavigationView that hosts the implementer.
 */
public interface HasHolder {
    FragmentNavigationView getHolder();
}
