package unnamed;

/**
 * Result of a command, with a result code and an optional payload.
 *
 */
public final class CommandResult<T> {

    /**
     * Hex 20000000, which is 536870912.
     */
    public static long CODE_LIMIT = Long.valueOf("20000000", 16);

    /**
     * The result code.
     */
    public long code;

    /**
     * The message.
     */
    public String message;

    /**
     * The tag.
     */
    public String tag;

    /**
     * The payload of the result.
     */
    public T payload;

    /**
     * The duration of the command.
     */
    public long duration;

    /**
     * The stack trace attached to the result.
     */
    public StackTraceElement[] stackTrace;

    /**
     * Creates the result.
     *
     * @param code the code
     */
    public CommandResult(long code) {
        // Payload is null.
        this(code, "", null);
    }

    /**
     * Creates the result.
     *
     * @param payload the payload
     */
    public CommandResult(T payload) {
        // Code 0, so hasCode and isValid both return false for payload-only results.
        this(0, "", payload);
    }

    /**
     * Creates the result.
     *
     * @param code    the result code
     * @param message not stored; use {@link #setMessage(String)}
     * @param payload the payload
     */
    public CommandResult(long code, String message, T payload) {
        // message and tag stay null until their setters are called. duration starts at 0 and
        // stackTrace at null.
        this.code = code;
        this.payload = payload;
    }

    /**
     * Gets the duration of the command.
     *
     * @return the duration
     */
    public long getDuration() {
        return this.duration;
    }

    /**
     * Gets the result code.
     *
     * @return the code
     */
    public long getCode() {
        return this.code;
    }

    /**
     * Gets the message.
     *
     * @return the message
     */
    public String getMessage() {
        return this.message;
    }

    /**
     * Gets the tag.
     *
     * @return the tag
     */
    public String getTag() {
        return this.tag;
    }

    /**
     * Gets the payload.
     *
     * @return the payload
     */
    public T getPayload() {
        return payload;
    }

    /**
     * Gets the stack trace of the command.
     *
     * @return the stack trace
     */
    public StackTraceElement[] getStackTrace() {
        return this.stackTrace;
    }

    /**
     * Gets a value indicating if a non-zero result code is set.
     *
     * @return true if the code is not 0
     */
    public boolean hasCode() {
        return this.getCode() != 0;
    }

    /**
     * Gets a value indicating if the result is valid: a code is set and it is
     * below {@link #CODE_LIMIT} or a multiple of 16.
     *
     * @return true if valid, false otherwise.
     */
    public boolean isValid() {
        // For example, 5 and hex 20000010 are valid, while hex 20000001 and 0 are not. Negative
        // nonzero codes pass because they are below the limit.
        return this.hasCode()
                && (this.getCode() < CODE_LIMIT || this.getCode() % 16 == 0);
    }

    /**
     * Sets the duration.
     *
     * @param duration the duration
     * @return the current instance
     */
    public CommandResult<T> setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Sets the message.
     *
     * @param message the message
     * @return the current instance
     */
    public CommandResult<T> setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Sets the message tag.
     *
     * @param tag the tag
     * @return the current instance
     */
    public CommandResult<T> setTag(String tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Sets the payload.
     *
     * @param payload the payload
     */
    public void setPayload(T payload) {
        // Unlike the other setters, this one returns nothing and cannot be chained.
        this.payload = payload;
    }

    /**
     * Sets the stack trace of the command.
     *
     * @param stackTrace the stack trace
     * @return the current instance
     */
    public CommandResult<T> setStackTrace(StackTraceElement[] stackTrace) {
        this.stackTrace = stackTrace;
        return this;
    }


}
