/*
 * Describes a buffered byte sink that is also a WritableByteChannel. Each write method returns the
 * sink so calls can be chained, and emitCompleteSegments and flush move buffered bytes onward.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;
import com.google.protobuf.ByteString;

public interface BufferedSink extends Sink, WritableByteChannel {
  long writeAll(Source source) throws IOException;

  BufferedSink writeByteString(ByteString byteString) throws IOException;

  BufferedSink writeUtf8(String string) throws IOException;

  BufferedSink writeBytes(byte[] source, int offset, int byteCount) throws IOException;

  BufferedSink writeShort(int s) throws IOException;

  BufferedSink writeDecimalLong(long v) throws IOException;

  BufferedSink writeInt(int i) throws IOException;

  BufferedSink writeIntLe(int i) throws IOException;

  BufferedSink writeLongLe(long v) throws IOException;

  BufferedSink writeAllBytes(byte[] source) throws IOException;

  /**
   * Hands out the okio Buffer itself rather than going through the write methods.
   */
  okio.Buffer getBuffer();

  BufferedSink emitCompleteSegments() throws IOException;

  @Override
  void flush() throws IOException;
}
