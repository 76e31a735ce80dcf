package unnamed;

/**
 * Always returns true.
 */
public final class ConstantTrueFilter {

    /**
     * Every target passes; the argument is ignored and may be null.
     */
    public static boolean accept(FilterTarget target) {
        return true;
    }
}
