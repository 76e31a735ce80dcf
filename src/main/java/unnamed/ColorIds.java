package unnamed;

/**
 * Color resource ids.
 */
public final class ColorIds {

    /**
     * Fixed resource ids.
     */
    public static final int firstColorId = 2131099783;
    public static final int secondColorId = 2131099784;
}
