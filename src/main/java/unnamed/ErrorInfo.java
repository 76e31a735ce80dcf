package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A class that can contain information about the occured error. Use {@link ErrorInfo.Builder} for
 * instances construction for the more readable code.
 */
public class ErrorInfo {

    public int code;
    public Class<?> errorClass;
    public String message;
    public Throwable throwable;
    public Map<String, Object> extras = new HashMap<>();

    public ErrorInfo() {
    }

    /**
     * @return Gets the class which corresponds to the error.
     */
    public Class<?> getErrorClass() {
        return errorClass;
    }

    /**
     * @return Gets the associated error code.
     */
    public int getCode() {
        return code;
    }

    /**
     * @return Gets the error message.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Built from the live extras map, so extras added after construction still appear here.
     */
    public String getFullMessage() {
        return formatMessage(message, extras);
    }

    /**
     * @return Gets custom key-value pairs which extend the error info.
     */
    public Map<String, Object> getExtras() {
        // Returns the live map, not a copy. Changes made through it show up in getFullMessage.
        return extras;
    }

    /**
     * @return Gets a throwable associated with the error if any.
     */
    public Throwable getThrowable() {
        return throwable;
    }

    public int getFlags() { return code; }

    @SuppressWarnings("unchecked")
    public <T> Class<T> getCategory() { return (Class<T>) errorClass; }

    public Map<String, Object> getAttributes() { return extras; }

    /**
     * Example: message "Timeout" with params {host=a, port=80} gives "Timeout: host - a, port -
     * 80". Entries follow the map's iteration order, which a HashMap leaves unspecified. Null or
     * empty params yield the message alone. The message must be non-null, because the
     * StringBuilder constructor rejects null.
     */
    public static String formatMessage(String message, Map<String, Object> params) {
        StringBuilder messageWithParams = new StringBuilder(message);

        if (params != null && !params.isEmpty()) {
            messageWithParams.append(": ");
            // Suppresses the ", " separator before the first entry only.
            boolean first = true;
            for (Map.Entry<String, Object> param : params.entrySet()) {
                if (first) {
                    first = false;
                } else {
                    messageWithParams.append(", ");
                }
                messageWithParams.append(param.getKey());
                messageWithParams.append(" - ");
                messageWithParams.append(param.getValue());
            }
        }

        return messageWithParams.toString();
    }

    /**
     * Creates and setups error information.
     */
    public static class Builder {
        /**
         * Every setter mutates this one instance, and getReport returns that same object. Builder
         * calls made after getReport still change it.
         */
        public ErrorInfo report;

        public Builder(int code) {
            this.report = new ErrorInfo();
            this.report.code = code;
        }

        /**
         * @return Gets the built instance.
         */
        public ErrorInfo getReport() {
            return report;
        }

        /**
         * Associates the builder with error class.
         */
        public Builder setErrorClass(Class<?> clazz) {
            report.errorClass = clazz;
            return this;
        }

        /**
         * Associates the builder with error message.
         */
        public Builder setMessage(String message) {
            report.message = message;
            return this;
        }

        /**
         * Associates the builder with error parameter values.
         */
        public Builder putExtra(String name, Object value) {
            report.extras.put(name, value);
            return this;
        }

        /**
         * Associates the builder with an error throwable.
         */
        public Builder setThrowable(Throwable throwable) {
            report.throwable = throwable;
            return this;
        }
    }
}
