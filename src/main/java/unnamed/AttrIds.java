package unnamed;

public final class AttrIds {
    /**
     * Attribute resource id.
     */
    public static final int themeAttr = 2130968583;
}
