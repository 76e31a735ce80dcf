package unnamed;

/**
 * Marker interface without members of its own.
 */
public interface MarkerInterface extends ComponentMarker {

}
