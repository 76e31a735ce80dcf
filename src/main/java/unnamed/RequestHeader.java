/*
 * Holds a header name and value fixed at construction. getAuthHeaderName and getMethod return
 * constants that do not depend on those fields.
 */
package unnamed;

import androidx.annotation.NonNull;

public class RequestHeader {
    public final String name;
    public final String value;

    public RequestHeader(@NonNull String name, @NonNull String value) {
        this.name = name;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getAuthHeaderName() {
        return "X-Auth";
    }

    public String getMethod() {
        return "GET";
    }
}
