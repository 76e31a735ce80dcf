package unnamed;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {

    /**
     * Fixed resource ids.
     */
    public static final int iconFirst = 2131232104;
    public static final int iconSecond = 2131232105;
    public static final int iconThird = 2131232438;
    public static final int iconFourth = 2131232439;
}
