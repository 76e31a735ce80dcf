/*
 * Protocol buffer enum of problem categories; getNumber returns each constant's number, and
 * UNRECOGNIZED carries -1, a number outside the declared ones, for values this enum does not list.
 */
package unnamed;

public enum ProblemCategory implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>CATEGORY_UNSPECIFIED = 0;</code>
     */
    CATEGORY_UNSPECIFIED(0),
    /**
     * <code>CATEGORY_RESTART = 1;</code>
     */
    CATEGORY_RESTART(1),
    /**
     * <code>CATEGORY_NON_FUNCTIONAL = 2;</code>
     */
    CATEGORY_NON_FUNCTIONAL(2),
    /**
     * <code>CATEGORY_ANTIVIRUS = 3;</code>
     */
    CATEGORY_ANTIVIRUS(3),
    UNRECOGNIZED(-1),
    ;

    public final int value;

    private ProblemCategory(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return value;
    }
}
