package unnamed;

public final class ResourceIds2 {
    /**
     * Fixed Android resource id for a layout.
     */
    public static final int layoutResId = 2131296275;
}
