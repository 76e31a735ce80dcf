package unnamed;

/**
 * An XML node that reports a version string and settings and can copy its version; three version
 * strings are predefined.
 */
public interface VersionedItem extends XmlNode {
    String VERSION_3_0 = "3.0";
    String VERSION_2_0 = "2.0";
    String VERSION_1_0 = "1.0";

    @Override
    String getName();

    VersionedItem copyVersion();

    @Override
    XmlNode getParent();

    String getVersionString();

    ProductInfo getSettings();

    @Override
    void normalize();
}
