package unnamed;

/**
 * Class that can be used to easily set and retrieve values
 * from bitwise integer flags.
 */
public class BitFlags {

    /**
     * Check whether a flag is set in a bitflags integer.
     *
     * @param aBitFlags the bitflags integer.
     * @param aFlag the flag to check for.
     * @return true if the flag is set; otherwise, false.
     */
    public static boolean hasFlag(int aBitFlags, int aFlag) {
        // True if any bit of aFlag is set, so with a multi-bit flag 0b0110 a value of 0b0100
        // counts as set.
        return (aBitFlags & aFlag) != 0;
    }

    /**
     * Set or reset a flag in a bitflags integer.
     *
     * @param aBitFlags the bitflags integer.
     * @param aFlag the flag to set/reset.
     * @param aValue whether to set the flag.
     * @return the new integer value with the flag modified.
     */
    public static int setFlag(int aBitFlags, int aFlag, boolean aValue) {
        // Setting flag 0b0100 in 0b0001 gives 0b0101; clearing it again gives 0b0001. Other bits
        // stay unchanged.
        return aValue ? aBitFlags | aFlag : aBitFlags & ~aFlag;
    }
}
