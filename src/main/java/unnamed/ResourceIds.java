package unnamed;

/**
 * Fixed color resource ids, tied to the current build's resources.
 */
public final class ResourceIds {
    public static final int accentColorId = 2131099892;

    public static final int defaultColorId = 2131099891;

    public static final int highlightColorId = 2131099893;
}
