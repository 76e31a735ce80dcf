/*
 * Monthly and yearly subscription buttons for the GP_EIS_UPGRADE channel, built on
 * SubscriptionBuyButtonComponent and the subscribe_buttons_base layout. onAttached creates the
 * ButtonsBinding, sets texts, wires clicks and observes the first sku's price entry to show or
 * hide the upgrade banner. A click looks up the price entry for its sku: a non-null pair is passed
 * to purchaseWithOffer, and null sends an UPGRADE_NOT_ALLOWED analytics event. The purchase-state
 * overrides call super and then set both buttons together. Only onOwned enables them; the others
 * disable them and switch the status line between the no-items error, the pending message and the
 * pending indicator.
 */
package com.quanorix.ems.activation.newgui.common.purchases.buycomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.SkuDetails;
import com.quanorix.ems2.megafon.R;

import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.ButtonsBinding;
import unnamed.ColorUtils;
import unnamed.LifecycleHolder;
import unnamed.PurchaseChannel;
import unnamed.PurchaseInfo;
import unnamed.PurchaseViewModel;
import unnamed.SkuPriceViewModel;
import unnamed.SubscriptionProducts;

public class EisUpgradeSubscriptionBuyButtonComponent extends SubscriptionBuyButtonComponent {
    public ButtonsBinding buttonsBinding;

    public EisUpgradeSubscriptionBuyButtonComponent(@NonNull Context base) {
        this(base, null);
    }

    public EisUpgradeSubscriptionBuyButtonComponent(@NonNull Context base, @Nullable AttributeSet attrs) {
        super(base, attrs);
    }

    @Override
    public int getLayout() {
        return R.layout.subscribe_buttons_base;
    }

    @Override
    public void onAttached(LifecycleHolder lifecycleHolder) {
        super.onAttached(lifecycleHolder);
        setupTexts();
        bindClickListeners();
        // Observes the monthly sku's entry for the component's lifetime, so the banner follows
        // later updates too.
        obtainViewModel(SkuPriceViewModel.class).getPriceBySku(getFirstItemSku())
                .observe(getLifecycleOwner(), this::updateUpgradeVisibility);
    }

    private void onFirstItemClick(View v) {
        loadFirstItem();
    }

    private void onSecondItemClick(View v) {
        loadSecondItem();
    }

    @Override
    public void onPurchaseTypeSelected(PurchaseChannel newPurchaseType) {
        super.onPurchaseTypeSelected(newPurchaseType);

        buttonsBinding.monthlyButton.setEnabled(false);
        buttonsBinding.yearlyButton.setEnabled(false);
        showNoItemsError();
    }

    private void updateUpgradeVisibility(Pair data) {
        if (data != null) {
            // The pair's second element is read as a sku: a yearly sku hides the upgrade banner
            // and its text, and any other sku shows them; a null pair leaves them unchanged.
            String sku = (String) data.second;
            if (SubscriptionProducts.yearlySkuList().contains(sku)) {
                buttonsBinding.upgradeContainer.setVisibility(GONE);
                buttonsBinding.upgradeText.setVisibility(GONE);
            } else {
                buttonsBinding.upgradeContainer.setVisibility(VISIBLE);
                buttonsBinding.upgradeText.setVisibility(VISIBLE);
            }
        }
    }


    public final void bindClickListeners() {
        buttonsBinding.monthlyButton.setOnClickListener(this::onFirstItemClick);
        buttonsBinding.yearlyButton.setOnClickListener(this::onSecondItemClick);
    }

    public final void setupTexts() {
        buttonsBinding = new ButtonsBinding(getRootView());

        buttonsBinding.upgradeText.setText(R.string.subscribe_upgrade_pay_less);
        buttonsBinding.upgradeText.setTextColor(ColorUtils.getColor(getContext(), R.color.special_offer_banner_background_color));

        buttonsBinding.monthlyText.setText(R.string.subscribe_monthly);
        buttonsBinding.yearlyText.setText(R.string.subscribe_yearly);
    }

    @NonNull
    @Override
    public PurchaseChannel getComponentPurchaseType() {
        return PurchaseChannel.GP_EIS_UPGRADE;
    }

    @Override
    public void updatePrices(@Nullable SkuDetails firstItemSku, @Nullable SkuDetails secondItemSku) {
        // Both prices must be present; if either is missing, neither label is updated.
        if (firstItemSku != null && secondItemSku != null) {
            buttonsBinding.monthlyDescription.setText(String.format(
                    getContext().getString(R.string.subscribe_monthly_description),
                    firstItemSku.getPrice()
            ));

            buttonsBinding.yearlyPerYearText.setText(String.format(
                    getContext().getString(R.string.subscribe_yearly_per_year),
                    secondItemSku.getPrice()
            ));
        }
    }

    @Override
    public void onAcknowledged(PurchaseInfo purchaseInfo) {
        super.onAcknowledged(purchaseInfo);
        buttonsBinding.monthlyButton.setEnabled(false);
        buttonsBinding.yearlyButton.setEnabled(false);
    }

    @Override
    public void onOwned(PurchaseInfo purchaseInfo) {
        super.onOwned(purchaseInfo);
        // The only state callback here that enables the buttons.
        buttonsBinding.monthlyButton.setEnabled(true);
        buttonsBinding.yearlyButton.setEnabled(true);
    }

    @Override
    public void onNoneState(PurchaseInfo purchaseInfo) {
        super.onNoneState(purchaseInfo);

        buttonsBinding.monthlyButton.setEnabled(false);
        buttonsBinding.yearlyButton.setEnabled(false);
        // Same result as selecting another channel: both buttons off and the red no-items message
        // shown.
        showNoItemsError();
    }

    @Override
    public void onPendingState(PurchaseInfo purchaseInfo) {
        super.onPendingState(purchaseInfo);
        buttonsBinding.monthlyButton.setEnabled(false);
        buttonsBinding.yearlyButton.setEnabled(false);
        // The pending message reuses errorText with a different colour, and the progress indicator
        // stays hidden.
        showPendingState();
    }

    @Override
    public void onPurchased(PurchaseInfo purchaseInfo) {
        super.onPurchased(purchaseInfo);
        buttonsBinding.monthlyButton.setEnabled(false);
        buttonsBinding.yearlyButton.setEnabled(false);
        // Purchased hides the status text and shows the progress indicator instead.
        hidePriceUi();
    }

    public final void logUpgradeNotAllowed() {
        Analytics.newActionEvent()
                .put("detail", "Requesting upgrade purchase but old purchase doest not exists")
                .put("pID", obtainViewModel(PurchaseViewModel.class).getProductId())
                .send(AnalyticsEvent.UPGRADE_NOT_ALLOWED);
    }

    public final void showNoItemsError() {
        buttonsBinding.errorText.setVisibility(VISIBLE);
        buttonsBinding.errorText.setText(R.string.activation_google_play_no_items_for_purchase);
        buttonsBinding.errorText.setTextColor(ColorUtils.getColor(getContext(), R.color.status_red));
        // Hides the pending indicator so it never shows alongside the error text.
        buttonsBinding.pendingIndicator.setVisibility(GONE);
    }

    public final void showPendingState() {
        buttonsBinding.errorText.setVisibility(VISIBLE);
        buttonsBinding.errorText.setText(R.string.purchase_pending);
        buttonsBinding.errorText.setTextColor(ColorUtils.getColor(getContext(), R.color.aura_text));
        buttonsBinding.pendingIndicator.setVisibility(GONE);
    }

    public final void hidePriceUi() {
        buttonsBinding.errorText.setVisibility(GONE);
        buttonsBinding.pendingIndicator.setVisibility(VISIBLE);
    }

    @Override
    public String getFirstItemSku() {
        // Used both for the upgrade banner lookup and for the monthly button.
        return "ems.gp.subscription.monthly.notrial.eis";
    }

    @Override
    public String getSecondItemSku() {
        return "eset.gp.subscription.yearly.notrial.eis";
    }

    public void loadFirstItem() {
        // Each click registers a new observer on the value getPriceBySku returns, tied to the
        // lifecycle owner.
        obtainViewModel(SkuPriceViewModel.class)
                .getPriceBySku(getFirstItemSku())
                .observe(getLifecycleOwner(), this::handleFirstItemPrice);
    }

    public void loadSecondItem() {
        obtainViewModel(SkuPriceViewModel.class)
                .getPriceBySku(getSecondItemSku())
                .observe(getLifecycleOwner(), this::handleSecondItemPrice);
    }

    private void handleFirstItemPrice(Pair priceResult) {
        if (priceResult != null) {
            // The pair's first and second elements are passed in that order; the second-item
            // handler below does the same for the yearly sku.
            purchaseWithOffer((String) priceResult.first, (String) priceResult.second);
        } else {
            logUpgradeNotAllowed();
        }
    }

    private void handleSecondItemPrice(Pair priceResult) {
        if (priceResult != null) {
            purchaseWithOffer((String) priceResult.first, (String) priceResult.second);
        } else {
            logUpgradeNotAllowed();
        }
    }
}
