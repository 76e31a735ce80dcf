/*
 * Debug page for the promo code configuration. It loads the current PromoCodeResult from
 * PromoCodeViewModel into four text fields and saves edited values back through debugActions. It
 * also adds buttons that open promo code screens or post its notifications. The three numeric
 * fields are parsed only when Save is tapped.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class PromoCodeDebugFragment extends DebugPageFragment {

    public EditText promoCodeInput;

    public EditText usedCountInput;

    public EditText maxUsesInput;

    public EditText bonusInput;

    /**
     * Builds the result in constructor order: code, used count, max uses, bonus. A numeric field
     * that is empty or not an integer makes Integer.parseInt throw NumberFormatException, and then
     * nothing is saved.
     */
    private void onSaveClicked(View view) {
        debugActions.savePromoCode(new PromoCodeResult(getPromoCode(), getUsedCount(), getMaxUses(), getBonus()));
    }

    private void onSyncClicked(View view) {
        // Only sets auto-apply to true on PromoCodeViewModel; nothing else happens in this
        // handler.
        getViewModel(PromoCodeViewModel.class).setAutoApply(true);
    }

    private void onInsertPromoCodeClicked(View view) {
        getPageNavigator().showPage(new PromoCodeWizard2());
    }

    private void onSharePromoCodeClicked(View view) {
        getPageNavigator().showPage(new SharePromoCodePage());
    }

    private void onPromoCodeAppliedClicked(View view) {
        getPageNavigator().showPage(new PromoCodeAppliedFragment());
    }

    private void onNotificationClicked(View view) {
        debugActions.showPromoCodeNotification();
    }

    private void onExtraNotificationClicked(View view) {
        debugActions.showPromoCodeExtraNotification();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((ActionBarView) getHeaderView()).setTitle(R.string.debug_show_promo_code_debug);
        this.promoCodeInput = (EditText) view.findViewById(R.id.promo_code);
        this.usedCountInput = (EditText) view.findViewById(R.id.promo_code_used);
        this.maxUsesInput = (EditText) view.findViewById(R.id.promo_code_max);
        this.bonusInput = (EditText) view.findViewById(R.id.promo_code_bonus);
        view.findViewById(R.id.button_save).setOnClickListener(v -> onSaveClicked(v));
        PromoCodeResult promoConfig = getViewModel(PromoCodeViewModel.class).getPromoConfig();
        this.promoCodeInput.setText(promoConfig.getPromoCodeValue());
        this.usedCountInput.setText(String.valueOf(promoConfig.getUsedCount()));
        this.maxUsesInput.setText(String.valueOf(promoConfig.getMaxCodes()));
        // The bonus field shows the config's offer days, and the max field shows its max codes.
        this.bonusInput.setText(String.valueOf(promoConfig.getOfferDays()));
        addDebugButton(R.string.debug_sync_promo_code, v -> onSyncClicked(v));
        addDebugButton(R.string.debug_show_insert_promo_code_screen, v -> onInsertPromoCodeClicked(v));
        addDebugButton(R.string.debug_show_share_promo_code_screen, v -> onSharePromoCodeClicked(v));
        addDebugButton(R.string.debug_show_promo_code_applied, v -> onPromoCodeAppliedClicked(v));
        addDebugButton(R.string.debug_show_promo_code_notification, v -> onNotificationClicked(v));
        addDebugButton(R.string.debug_show_promo_code_extra_notification, v -> onExtraNotificationClicked(v));
    }

    /**
     * Parses the field as a base-10 int; text outside the int range also throws.
     */
    public final int getBonus() {
        return Integer.parseInt(this.bonusInput.getText().toString());
    }

    public final int getMaxUses() {
        return Integer.parseInt(this.maxUsesInput.getText().toString());
    }

    public final String getPromoCode() {
        return this.promoCodeInput.getText().toString();
    }

    public final int getUsedCount() {
        return Integer.parseInt(this.usedCountInput.getText().toString());
    }

    @Override
    public int getLayoutId() {
        return R.layout.promo_code_debug_layout;
    }
}
