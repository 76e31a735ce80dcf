package unnamed;

/**
 * Answers whether the feature behind a dashboard tile is on, read anew each time a tile is built.
 */
public interface TileContext {
    boolean getValue();
}
