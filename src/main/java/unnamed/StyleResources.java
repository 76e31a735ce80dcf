package unnamed;

/**
 * The background drawable and text colour a styled view uses.
 */
public interface StyleResources {
    int getBackgroundDrawableId();

    int getTextColorId();
}
