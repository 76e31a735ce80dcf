package unnamed;

/**
 * Free-space state of a storage volume.
 */
public interface StorageState {
    boolean isLowOnSpace();
}
