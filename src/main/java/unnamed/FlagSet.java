/*
 * Collects Flag bit masks into one int by OR. contains tests whether any bit overlaps, and equals
 * compares the raw bits.
 */
package unnamed;

public class FlagSet {

    public int bits = 0;

    public FlagSet(Flag... flags) {
        for (Flag flag : flags) {
            add(flag);
        }
    }

    public interface Flag {
        int getBit();
    }

    public void add(Flag flag) {
        bits |= flag.getBit();
    }

    public boolean contains(Flag property) {
        // True when any bit of the flag's mask is set. With bits 0b0101 and a mask of 0b0110 the
        // AND is 0b0100, so the result is true; a mask of 0 always gives false.
        return (bits & property.getBit()) > 0;
    }

    @Override
    public boolean equals(Object o) {
        // Two sets are equal exactly when their combined bits match, whatever flags were added to
        // build them.
        return (o instanceof FlagSet) && ((this == o) || (((FlagSet) o).bits == bits));
    }
}
