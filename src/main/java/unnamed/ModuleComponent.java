package unnamed;

/**
 * A module of the command bus: its handler methods are bound when it is registered.
 */
@Deprecated
public interface ModuleComponent extends LegacyMarker, LegacyMarker2 {
    /**
     * @return the module type that validates this module's handlers; null for none, so its
     * handlers take commands addressed to any module.
     */
    default ModuleType getModuleType() {
        return null;
    }
}
