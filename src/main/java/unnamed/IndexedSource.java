package unnamed;

/**
 * A queue that a consumer may fuse with: requestFusion asks for the given fusion modes and returns
 * the mode granted (0 none, 1 synchronous, 2 asynchronous).
 */
public interface IndexedSource<T> extends SimpleQueue<T> {
    int requestFusion(int mode);
}
