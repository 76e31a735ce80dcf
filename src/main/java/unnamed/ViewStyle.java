package unnamed;

/**
 * The style a page fragment asks for its view; a fragment without one returns null.
 */
public interface ViewStyle {
}
