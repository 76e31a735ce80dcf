/*
 * Wraps a key and value in a StringPair and tags the item with that type.
 */
package unnamed;

public class ComponentFactory {
    public static TypedItem<?> create(String key, String value) {
        return TypedItem.of(StringPair.create(key, value), StringPair.class);
    }
}
