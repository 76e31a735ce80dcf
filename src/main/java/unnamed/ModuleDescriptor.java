package unnamed;

/**
 * Describes a feature that handler conditions of its type refer to by name.
 */
@Deprecated
public interface ModuleDescriptor {
    Class<?> getType();

    boolean isEnabled();

    boolean supports(String name);
}
