/*
 * IOException subtype that carries only a detail message, catchable apart from other I/O errors.
 */
package unnamed;

import java.io.IOException;

public final class CorruptDataException extends IOException {
    public CorruptDataException(String detailMessage) {
        super(detailMessage);
    }
}
