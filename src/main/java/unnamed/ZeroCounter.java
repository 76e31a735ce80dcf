package unnamed;

/**
 * Counter that always reports zero.
 *
 * @see Resettable
 */
public final class ZeroCounter implements Resettable {

    public static final int ZERO = 0;
    /**
     * Shared instance; the class holds no state.
     */
    public static final ZeroCounter INSTANCE = new ZeroCounter();

    /**
     * Returns ZERO
     *
     * @return ZERO
     */
    @Override
    public int count() {
        return ZERO;
    }

    /**
     * Nothing to clear, since count always returns ZERO.
     */
    @Override
    public void reset() {
        // no op
    }
}
