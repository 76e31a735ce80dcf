/*
 * Returns the result of calling copyVersion on the given versioned item.
 */
package unnamed;

public final class ComponentHelper {
    public static XmlNode getComponent(VersionedItem version) {
        XmlNode component = version.copyVersion();
        return component;
    }

    public static void release(VersionedItem version) {
    }
}
