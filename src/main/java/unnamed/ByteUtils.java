/*
 * Static helpers for comparing byte ranges, bounds checking, byte-order reversal and rethrowing
 * checked exceptions without declaring them.
 */
package unnamed;

import java.nio.charset.Charset;

/**
 * Helper methods for byte arrays.
 */
public final class ByteUtils {

  public static final Charset UTF_8 = Charset.forName("UTF-8");

  public static boolean rangesEqual(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
    for (int i = 0; i < byteCount; i++) {
      if (a[i + aOffset] != b[i + bOffset]) return false;
    }
    return true;
  }

  public static void checkOffsetAndCount(long size, long offset, long byteCount) {
    // OR-ing offset and byteCount yields a negative value whenever either one is negative.
    // Example: size=10, offset=4, byteCount=7 fails because 10-4=6 is less than 7.
    if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
      throw new ArrayIndexOutOfBoundsException(String.format("size=%s offset=%s byteCount=%s", size,
          offset, byteCount));
    }
  }

  /** Returns a 32-bit reversal of {@code i}. */
  public static int reverseBytesInt(int i) {
    // Each byte is moved to its mirrored position, so 0x11223344 becomes 0x44332211. The unsigned
    // shifts keep the sign bit from spreading.
    return (i & 0xff) << 24
        | (i & 0xff00) << 8
        | (i & 0xff0000) >>> 8
        | (i & 0xff000000) >>> 24;
  }

  /** Returns a 16-bit reversal of {@code s}. */
  public static short reverseBytesShort(short s) {
    // Masking with 0xffff first stops sign extension, so (short)0x8001 becomes 0x0180.
    int i = s & 0xffff;
    return (short) ((i & 0xff) << 8 | (i & 0xff00) >>> 8);
  }

  @SuppressWarnings("unchecked")
  public static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
    // After erasure, the cast to T does nothing. Any Throwable, checked or not, therefore escapes
    // without being declared or wrapped.
    throw (T) t;
  }

  public static void sneakyRethrow(Throwable t) {
    ByteUtils.<Error>sneakyThrow(t);
  }
}
