/*
 * Five constant placeholder tokens, shared by any class that implements or references this
 * interface.
 */
package unnamed;

public interface PlaceholderKeys {
    public static final String PLACEHOLDER_A = "${105}";
    public static final String PLACEHOLDER_B= "${106}";
    public static final String PLACEHOLDER_C = "${107}";
    public static final String PLACEHOLDER_D = "${108}";
    public static final String PLACEHOLDER_E = "${109}";
}
