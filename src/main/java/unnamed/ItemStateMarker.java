package unnamed;

/**
 * Marks the ItemState constructor used by its builder.
 */
public final class ItemStateMarker {
    private ItemStateMarker() {
    }
}
