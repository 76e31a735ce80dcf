/*
 * Exposes promo-code state by running commands through the CommandDispatcher and by republishing
 * the configuration-downloaded event as LiveData.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.quanorix.framework.commands.Handler;

public class PromoCodeViewModel extends BaseComponentActivity implements LegacyContract {

    public MutableLiveValue<PromoCodeResult> promoConfigData = new MutableLiveValue<>();

    public PromoCodeViewModel() {
        // Registering in the constructor wires up the annotated handler below, so downloaded
        // configurations reach promoConfigData.
        findComponent(CommandDispatcher.class)
                .registerHandlers(this);
    }

    @Handler(declaredIn = EventType.class, key = "PROMO_CODE_CONFIGURATION_DOWNLOADED")
    private void onPromoConfigDownloaded(final PromoCodeResult config) {
        // postValue lets the event arrive on any thread; observers receive it later on the main
        // thread.
        promoConfigData.postValue(config);
    }

    public PromoCodeResult getPromoConfig() {
        // Runs synchronously and casts the command result, which must be a PromoCodeResult or the
        // cast throws.
        return (PromoCodeResult) findComponent(CommandDispatcher.class)
                .execute(CommandIds.GET_PROMO_CONFIGURATION)
                .getResult();
    }

    public LiveData<PromoCodeResult> getPromoConfigLiveData() {
        return promoConfigData;
    }

    public void clearPromoCode() {
        findComponent(CommandDispatcher.class).execute(CommandIds.CLEAR_PROMO_CODE);
    }

    public void setAutoApply(boolean autoApply) {
        findComponent(CommandDispatcher.class).executeWithArgument(CommandIds.SET_AUTO_APPLY, autoApply);
    }

    public String getPromoCodeText() {
        return (String) findComponent(CommandDispatcher.class).execute(CommandIds.GET_PROMO_CODE).getResult();
    }
}
