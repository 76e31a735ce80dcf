/*
 * Packs three values into one int, e.g. (1, 2, 3) gives 0x01020003.
 */
package unnamed;

public class PackUtils {

    public static int packFlags(int top, int mid, int low) {
        return (top << 24) + (mid << 16) + low;
    }
}
