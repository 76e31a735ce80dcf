package unnamed;

/**
 * Shared implementations of NodeRepository lookups.
 */
public final class NodeDefaults {
    private NodeDefaults() {
    }

    public static Payload2 getItemAt(NodeRepository repository, int index) {
        return repository.getAllChildren().get(index);
    }

    /**
     * Finds the item of that name, or adds a new one with version 1.0 when there is none, so
     * repeated calls with one name return the same item.
     */
    public static VersionedItem findItemById(NodeRepository repository, String name) {
        VersionedItem item = repository.findItemByName(name);
        if (item == null) {
            item = repository.findItemByTwoKeys(name, VersionedItem.VERSION_1_0);
        }
        return item;
    }
}
