package unnamed;

/**
 * Marks a view that a module controller drives; FragmentView carries the members.
 */
public interface ViewContract {
}
