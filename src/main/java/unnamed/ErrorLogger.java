/*
 * Formats error records and emits each one through abstract write steps. Each record is a code
 * followed by either a message closed by finishMessageEntry or an integer value closed by
 * finishValueEntry. Subclasses decide where the output goes.
 */
package unnamed;

public abstract class ErrorLogger extends PaddedFragment {
    public void recordCodeValue(int error_code, int resource_id, long value) {
        recordMessageValue(error_code, ResourceUtils.getString(resource_id), value);
    }
    
    public void recordCodeMessage(int error_code, int resource_id, String message) {
        String error_message = ResourceUtils.getString(resource_id);
        if (message != null) {
            // A non-null message is appended in parentheses; for example, resource text Failed
            // with message timeout becomes Failed (timeout).
            error_message = StringUtils.format("%s (%s)", error_message, message);
        }

        writeCode(error_code);
        writeMessage(error_message);
        finishMessageEntry();
    }
    
    public void recordMessageValue(int error_code, String message, long value) {
        String error_message = message;
        // A value of 0 counts as absent and leaves the message unchanged, while 42 turns it into
        // message (42).
        if (value != 0) {
            error_message = StringUtils.format("%s (%d)", message, value);
        }

        writeCode(error_code);
        writeMessage(error_message);
        finishMessageEntry();
    }

    public void recordCodeAndValue(int error_code, int error_details) {
        writeCode(error_code);
        writeValue(error_details);
        finishValueEntry();
    }

    public abstract void writeCode(int error_code);

    public abstract void writeMessage(String message);

    public abstract void finishMessageEntry();

    public abstract void writeValue(int value);

    public abstract void finishValueEntry();
}
