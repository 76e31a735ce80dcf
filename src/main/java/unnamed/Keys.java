package unnamed;

/**
 * Marker for the interfaces that hold a settings class's key names.
 */
public interface Keys {
}
