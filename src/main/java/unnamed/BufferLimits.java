/*
 * Declares a single shared buffer size constant of 1024.
 */
package unnamed;

public interface BufferLimits {

    int BUFFER_SIZE = 1024;
}
