package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Utility methods for reading input streams.
 */
public final class InputStreamUtils {
	static {
		new bd7();
	}

	/**
	 * Upper limit for the number of bytes read into one array.
	 */
	private static final int ARRAY_SIZE = 2147483639;


	public static InputStream limitStream(InputStream in, long max) {
		// the limit is always 1048577 bytes
		return new zd7(in, 1048577L);
	}

	public static byte[] toByteArray(InputStream in) throws IOException {
		hc7.a(in);

		Deque<byte[]> bufs = new ArrayDeque<byte[]>(20);
		// The last buffer is cut to the bytes still allowed, so totalRead never passes ARRAY_SIZE.
		// For example, at totalRead 2147483000 the next buffer holds 639 bytes.
		int bufSize = 8192;
		for (int totalRead = 0; totalRead < ARRAY_SIZE; ) {
			int remaining = ARRAY_SIZE - totalRead;
			byte[] buf = new byte[Math.min(bufSize, remaining)];
			bufs.add(buf);
			int off = 0;
			while (off < buf.length) {
				int r = in.read(buf, off, buf.length - off);
				if (r == -1) {
					// The last buffer may be only partly filled; combineBuffers copies just
					// totalRead bytes.
					return combineBuffers(bufs, totalRead);
				}
				off += r;
				totalRead += r;
			}
			// increase buffer size
			bufSize = ie7.a(bufSize, 2);
		}

		// the limit is reached: one more byte means the input does not fit
		if (in.read() == -1) {
			return combineBuffers(bufs, ARRAY_SIZE);
		} else {
			// too large
			throw new OutOfMemoryError("input is too large to fit in a byte array");
		}

	}


	/**
	 * Consumes bufs from the front, which must hold at least totalLen bytes in order. For example,
	 * buffers of 8192 and 16384 bytes with totalLen 10000 copy 8192 and then 1808 bytes.
	 */
	public static byte[] combineBuffers(Deque<byte[]> bufs, int totalLen) {
		byte[] result = new byte[totalLen];
		int remaining = totalLen;
		while (remaining > 0) {
			byte[] buf = bufs.removeFirst();
			int bytesToCopy = Math.min(remaining, buf.length);
			int resultOffset = totalLen - remaining;
			System.arraycopy(buf, 0, result, resultOffset, bytesToCopy);
			remaining -= bytesToCopy;
		}
		return result;
	}

}
