/*
 * Reads a sequence of frames from a ByteBuffer, each laid out as a 4-byte size, a 1-byte kind
 * code, a 4-byte data length, then the data. parse reads fields at an absolute offset without
 * moving the buffer position; any field past the limit stays -1 or null and makes the header
 * invalid. parseAll walks from the position and stops at the limit or the first invalid frame.
 */
package unnamed;

import com.quanorix.nativeapi.framework.ParamType;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class FrameHeader {
	public ByteBuffer buffer;
	public int offset;
	public int size = -1;
	public ParamType kind = null;
	public int length = -1;
	public int dataOffset = -1;

	public static FrameHeader parse(ByteBuffer buffer, int offset) {
		FrameHeader h = new FrameHeader();
		h.buffer = buffer;
		h.offset = offset;
		h.parseFields();
		return h;
	}

	public static List<FrameHeader> parseAll(ByteBuffer buffer) {
		List<FrameHeader> result = new ArrayList<>();
		int offset = buffer.position();
		while (offset < buffer.limit()) {
			FrameHeader header = FrameHeader.parse(buffer, offset);
			if (!header.isValid()) {
				break;
			}
			// E.g. a frame at 0 with length 3 has data at 9 and the next frame at 12; the size
			// field plays no part in stepping.
			offset = header.getDataOffset() + header.getLength();
			result.add(header);
		}
		return result;
	}

	public int getSize() {
		return size;
	}

	public int getDataOffset() {
		return dataOffset;
	}

	public int getLength() {
		return length;
	}

	public ParamType getKind() {
		return kind;
	}

	public final boolean hasRange(int offset, int size) {
		return buffer != null && offset + size <= buffer.limit();
	}

	public boolean isValid() {
		return size > -1
				&& kind != null
				&& length > -1
				&& dataOffset > -1;
	}

	public final void parseFields() {
		readSize();
		readKind();
		readLength();
		// Must follow readLength, since the data range check uses the length.
		readDataOffset();
	}

	// Layout: int size, byte kind, int length, then the data
	public final void readDataOffset() {
		int offset =
				+this.offset
						+ 4
						+ 1
						+ 4;
		if (hasRange(offset, length)) {
			dataOffset = offset;
		}
	}

	public final void readSize() {
		if (hasRange(offset, 4)) {
			size = buffer.getInt(offset);
		}
	}

	public final void readLength() {
		int offset =
				+this.offset
						+ 4
						+ 1;
		if (hasRange(offset, 4)) {
			length = buffer.getInt(offset);
		}
	}

	public final void readKind() {
		int offset =
				+this.offset
						+ 4;

		if (hasRange(offset, 1)) {
			kind = ParamType.fromCode(buffer.get(offset));
		}
	}
}
