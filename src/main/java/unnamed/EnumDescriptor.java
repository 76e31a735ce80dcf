package unnamed;

/**
 * Describes one constant of an enum handled through an EnumLookup; only enabled descriptors are
 * offered (see ItemsFilter).
 */
public interface EnumDescriptor {
    boolean isEnabled();
}
