/*
 * Encodes a byte array into a string of four output bytes for every three input bytes. Each input
 * group is split into four 6-bit values, and each value picks one entry from the alphabet.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public final class ByteEncoder {
    /**
     * Holds 64 entries, one for each 6-bit value from 0 to 63, which is the full range of indexes
     * the encoder uses.
     */
    public static final byte[] ALPHABET = {65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47};

    public static String encode(byte[] in) {
        return encodeWithAlphabet(in, ALPHABET);
    }

    public static String encodeWithAlphabet(byte[] in, byte[] alphabet) {
        // The output is rounded up to whole groups of four, so a 5-byte input gives ((5 + 2) / 3)
        // * 4 = 8 output bytes.
        byte[] out = new byte[((in.length + 2) / 3) * 4];
        // Length of the input rounded down to a multiple of three; for 5 bytes this is 3, and the
        // remaining 2 bytes are handled after the loop.
        int sectionCount = in.length - (in.length % 3);
        int currentOffset = 0;
        int sourceIndex = 0;

        while (sourceIndex < sectionCount) {
            // The mask turns a signed byte into 0 to 255; without it, a byte of -1 shifted right
            // would give a negative index.
            int firstValue = in[sourceIndex++] & 255;
            int secondValue = in[sourceIndex++] & 255;
            int thirdValue = in[sourceIndex++] & 255;

            // With the bytes 255, 0, 0, the four indexes are 63, 48, 0 and 0.
            out[currentOffset] = alphabet[firstValue >> 2];
            out[currentOffset + 1] = alphabet[((firstValue & 3) << 4) | (secondValue >> 4)];
            out[currentOffset + 2] = alphabet[((secondValue & 15) << 2) | (thirdValue >> 6)];
            out[currentOffset + 3] = alphabet[thirdValue & 63];
            currentOffset += 4;
        }

        // Leftover bytes fill one last group: 1 byte gives two entries and two padding bytes, and
        // 2 bytes give three entries and one padding byte.
        switch (in.length % 3) {
            case 1:
                int value = in[sectionCount] & 255;
                out[currentOffset] = alphabet[value >> 2];
                out[currentOffset + 1] = alphabet[(value & 3) << 4];
                out[currentOffset + 2] = 61;
                out[currentOffset + 3] = 61;
                break;
            case 2:
                int value1 = in[sectionCount] & 255;
                int value2 = in[sectionCount + 1] & 255;
                out[currentOffset] = alphabet[value1 >> 2];
                out[currentOffset + 1] = alphabet[(value2 >> 4) | ((value1 & 3) << 4)];
                out[currentOffset + 2] = alphabet[(value2 & 15) << 2];
                out[currentOffset + 3] = 61;
                break;
        }

        try {
            // Every Java platform must support US-ASCII, so the AssertionError below is not
            // expected to be reached.
            return new String(out, "US-ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
