package unnamed;

/**
 * Identifies the window a view is attached to; two keys are equal when they name the same window.
 */
public interface BinderKey {
}
