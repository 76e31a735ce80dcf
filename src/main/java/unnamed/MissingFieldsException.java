package unnamed;

public class MissingFieldsException extends RuntimeException {
    /**
     * The message argument is not used; the exception text is always the same fixed string.
     */
    public MissingFieldsException(com.google.protobuf.q message) {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }

    public ParseError toErrorResponse() {
        return new ParseError(getMessage());
    }
}
