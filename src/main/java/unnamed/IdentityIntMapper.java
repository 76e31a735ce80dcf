/*
 * Shared IntToIntFunction that returns its int argument unchanged and ignores the string.
 */
package unnamed;

public final class IdentityIntMapper implements IntToIntFunction {
    public static final IntToIntFunction INSTANCE = new IdentityIntMapper();

    @Override
    public final int apply(int i, String str) {
        return i;
    }
}
