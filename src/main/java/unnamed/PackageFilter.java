package unnamed;

/**
 * Tells whether events of a package are let through.
 */
public interface PackageFilter {
    boolean isAllowedPackage(String packageName);
}
