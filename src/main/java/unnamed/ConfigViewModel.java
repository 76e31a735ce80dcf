/*
 * Returns the current promo-code result held by EventBus2, cast to PromoCodeResult.
 */
package unnamed;

public class ConfigViewModel extends ResourceHolder {

    public PromoCodeResult getConfig() {
        return (PromoCodeResult) EventBus2.get(BaseSettings.promoCodeResult).getValue();
    }
}
