/*
 * Unchecked error for a protobuf lite message that lacks required fields. Its text is a fixed
 * string that names no fields, and toErrorResponse turns it into a checked
 * InvalidProtocolBufferException with that text.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

public class MissingFieldsException extends RuntimeException {
    public MissingFieldsException(com.google.protobuf.MessageLite message) {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }

    public InvalidProtocolBufferException toErrorResponse() {
        return new InvalidProtocolBufferException(getMessage());
    }
}
