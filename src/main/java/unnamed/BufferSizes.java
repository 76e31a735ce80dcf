/*
 * Shared buffer sizes in bytes. CryptoUtils hashes files in chunks of the small size.
 */
package unnamed;

public interface BufferSizes {

    int BUFFER_SIZE_SMALL = 1024;
    int BUFFER_SIZE_LARGE = 2048;
}
