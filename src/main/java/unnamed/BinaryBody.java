/*
 * Body abstraction that pairs a DataSource with a declared length. The static factories build
 * anonymous instances, and close quietly closes whatever source() returns.
 */
package unnamed;

import java.io.Closeable;
import java.util.Objects;

import javax.annotation.Nullable;

// Raw binary body that reads from a source
public abstract class BinaryBody implements Closeable {

  public abstract long contentLength();

  /** Returns the source of this body. */
  public abstract DataSource source();

  public static BinaryBody fromBytes(@Nullable ContentType contentType, byte[] content) {
    // The bytes are written into a fresh DataBuffer, and the array length becomes the content
    // length, so 16 bytes give a contentLength of 16.
    DataBuffer buffer = new DataBuffer().write(content);
    return create(contentType, content.length, buffer);
  }

  public static BinaryBody create(@Nullable ContentType contentType, long contentLength, DataSource source) {
    Objects.requireNonNull(source, "source == null");

    return new BinaryBody() {
      @Override
      public long contentLength() {
        return contentLength;
      }

      @Override
      public DataSource source() {
        return source;
      }
    };
  }

  /** Close the stream. */
  @Override
  public void close() {
    IoUtils.closeQuietly(source());
  }
}
