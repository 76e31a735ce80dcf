package unnamed;

/**
 * Told which promo card the user picked.
 */
public interface PromoFeatureListener {
    void onFeatureClick(MenuItemModel feature);
}
