/*
 * Four single-bit int flags, from 64 to 512, that can be combined in one bit mask.
 */
package unnamed;

public interface FlagConstants {
    public static final int FLAG_128 = 128;
    public static final int FLAG_256 = 256;
    public static final int FLAG_512 = 512;
    public static final int FLAG_64 = 64;
}
