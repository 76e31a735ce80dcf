/*
 * Maps HTTP method strings to constants and falls back to UNKNOWN.
 */
package unnamed;

public enum HttpMethod {
    GET("GET"),
    UNKNOWN("");

    public String value;

    HttpMethod(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static HttpMethod fromValue(String value) {
        HttpMethod method = UNKNOWN;
        for (HttpMethod item: values()) {
            // Matching is exact and case-sensitive, so "get" or null yields UNKNOWN, as does the
            // empty string through UNKNOWN's own value.
            if (item.getValue().equals(value)) {
                method = item;
                break;
            }
        }
        return method;
    }

}
