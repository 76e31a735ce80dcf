package unnamed;

/**
 * Deal images found as PNG files in the deal's drawable directories, each looked up by its file
 * name (lower case, without ".png").
 */
public class DealConfig extends DrawableScanner {
    public BitmapLoadTask footerLogo = new BitmapLoadTask(this, "footer_logo");
    public BitmapLoadTask promoIcon = new BitmapLoadTask(this, "promo_icon");
    public BitmapLoadTask promoLogo = new BitmapLoadTask(this, "promo_logo");

    /**
     * Rescans the deal's "drawable" and "drawable-" + qualifier directories under path.
     */
    public void handleMessage(String path, String qualifier) {
        scanDrawableDirs(path, qualifier);
    }
}
