/*
 * Contract for a payload with a code, byte buffer and text, plus its kinds.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface Payload2 {
  int getCode();
  ByteBuffer getBuffer();
  String getText();

  enum PayloadKind {
    MULTIPART, URL, ECP, INVALID
  }
}
