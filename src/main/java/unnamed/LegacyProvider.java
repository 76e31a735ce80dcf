package unnamed;

/**
 * A legacy object the command bus registers as a module: its handler methods are bound.
 */
@Deprecated
public interface LegacyProvider extends LegacyMarker, LegacyMarker2 {
}
