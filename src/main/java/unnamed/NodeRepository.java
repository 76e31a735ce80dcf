package unnamed;

import java.util.List;

/**
 * A container node of a request or response document: it holds the command items of one type and
 * domain, and the payloads sent with them.
 */
public interface NodeRepository extends XmlNode {

    List<VersionedItem> getItems();

    /**
     * The container's domain.
     */
    String getName2();

    /**
     * The container's type.
     */
    String getId();

    void addItem(Payload2 payload);

    List<Payload2> getAllChildren();

    Payload2 getItemAt(int index);

    void removeItem(VersionedItem item);

    VersionedItem findItemById(String id);

    VersionedItem findItemByName(String name);

    VersionedItem findItemByTwoKeys(String key, String value);
}
