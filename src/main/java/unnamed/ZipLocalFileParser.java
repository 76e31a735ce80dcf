package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * The parser to parse local file headers (header signature 0x04034b50) in zip file.
 */
public final class ZipLocalFileParser {
  /**
   * initial size of the header buffer, grown when a header needs more
   */
  private static final int MAX_HEADER_SIZE = 1024 * 4;

  /**
   * Holds the header bytes collected so far. It may be larger than MAX_HEADER_SIZE after growing.
   */
  public byte[] buffer;
  public int bufferedLength;
  /**
   * The full header length: 30 fixed bytes plus the name and extra fields. It stays 30 until the
   * signature has been read.
   */
  public int expectedLength;
  /**
   * compression method
   */
  public int compressionMethod;
  /**
   * compressed size
   */
  public long compressedSize;
  /**
   * entry name
   */
  @Nullable
  public String entryName;
  /**
   * the length of the entry's name
   */
  public int nameLength;
  /**
   * local file header signature
   */
  public long signature;
  /**
   * true if the header signature was not recognised; false otherwise
   */
  public boolean unsupported;

  public ZipLocalFileParser() {
    buffer = new byte[MAX_HEADER_SIZE];
    reset();
  }

  /**
   * Copy bufferSize amount of bytes to internal buffer, taking into account current state of file
   * header in data.
   *
   * @return the number of consumed bytes.
   */
  public final int fillBuffer(int bufferSize, byte[] data, int offset, int len) {
    if (bufferedLength < bufferSize) {
      // Copies only what is still missing up to bufferSize, so bytes after the header are left
      // alone.
      final int copyLen = Math.min(len, bufferSize - bufferedLength);
      System.arraycopy(data, offset, buffer, bufferedLength, copyLen);
      bufferedLength += copyLen;
      // Returns -1 while the target is not yet reached, even though the input was consumed. The
      // caller must supply more data and call again.
      return bufferedLength < bufferSize ? -1 : copyLen;
    }
    // Already full to bufferSize, so no input is used.
    return 0;
  }

  /**
   * @return the number of consumed bytes.
   */
  public final int readHeader(byte[] data, int offset, int len) {
    // The fixed 30-byte header part has to be complete before any field offsets can be read.
    int bytesRead = fillBuffer(30, data, offset, len);
    if (bytesRead == -1) {
      return -1;
    }
    // Counts how much of data has been consumed, so the second fill starts after the bytes already
    // taken.
    int externalOffset = bytesRead;
    // If we haven't read the header signature to see if this is a zip
    // entry, do it now.
    if (signature == -1) {
      // Read in the LOC header.
      signature = com.google.android.play.core.assetpacks.j.e(buffer, 0);
      if (signature == 67324752L) {
        // Found a valid zip entry.
        unsupported = false;
        // Field offsets in the fixed header: method at 8, compressed size at 18, name length at
        // 26, extra length at 28.
        compressedSize = com.google.android.play.core.assetpacks.j.e(buffer, 18);
        compressionMethod = com.google.android.play.core.assetpacks.j.g(buffer, 8);
        nameLength = com.google.android.play.core.assetpacks.j.g(buffer, 26);
        int extraLength = com.google.android.play.core.assetpacks.j.g(buffer, 28);
        expectedLength = 30 + nameLength + extraLength;
        // The buffer is doubled until it fits. Example: a 4,096-byte buffer with an expected 5,000
        // grows to 8,192.
        if (buffer.length < expectedLength) {
          int newLength = buffer.length;
          while (newLength < expectedLength) {
            newLength += newLength;
          }
          buffer = Arrays.copyOf(buffer, newLength);
        }
      } else {
        // Not a local file header signature: mark the entry as unsupported.
        unsupported = true;
      }
    }
    // For an unsupported entry, expectedLength stays 30, so this copies nothing more.
    bytesRead = fillBuffer(expectedLength, data, offset + externalOffset, len - externalOffset);
    if (bytesRead == -1) {
      return -1;
    }
    externalOffset += bytesRead;
    // The name is decoded once and is kept across later calls for the same header.
    if (!unsupported && entryName == null) {
      // Read in the name.
      entryName = new String(buffer, 30, nameLength);
    }
    return externalOffset;
  }

  /**
   * @return parsed local file header; it is marked as partial if parsing was stopped in the
   * middle of header - the remaining part of header should be provided to parse method.
   */
  public final LocalFileHeader buildEntry() {
    // A partial entry keeps the parser state, so later readHeader calls continue the same header.
    if (bufferedLength < expectedLength) {
      // Header is parsed partially, parsing should be continued with remaining data
      return LocalFileHeader.create(entryName, compressedSize, compressionMethod, true, Arrays.copyOf(buffer, bufferedLength), unsupported);
    }
    LocalFileHeader entry = LocalFileHeader.create(entryName, compressedSize, compressionMethod, false, Arrays.copyOf(buffer, expectedLength), unsupported);
    // Only a complete header resets the parser for the next entry.
    reset();
    return entry;
  }

  /**
   * @return the number of bytes, as an int, required to fill the header -- the offset
   * of the entry data.
   */
  public final int getExpectedLength() {
    return expectedLength;
  }

  /**
   * Clear internal state.
   */
  public final void reset() {
    bufferedLength = 0;
    // 30 is the fixed size of a local file header before the variable-length fields.
    expectedLength = 30;
    nameLength = -1;
    compressionMethod = -1;
    compressedSize = -1;
    signature = -1;
    entryName = null;
    unsupported = false;
  }

}
