/*
 * A class with only a constructor that takes two ints and has an empty body.
 */
package unnamed;

public class SizePair {

    public SizePair(int i, int i2) {
    }
}
