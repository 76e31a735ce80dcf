/*
 * A buy button for one special yearly subscription product that has an introductory price. When
 * attached, it finds its child views and sends clicks to a purchase of that fixed product. When it
 * gets a context, it obtains a DataSource and observes its data; each CountryFilter goes to a
 * countdown helper, which writes the offer line. The parent's billing state callbacks switch the
 * button on or off and swap the terms text for an error or pending message. The view fields stay
 * null until findViews runs in onAttached, so price and state callbacks depend on that having
 * happened first.
 */
package com.quanorix.ems.activation.newgui.common.purchases.buycomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.SkuDetails;
import com.quanorix.commoncore.common.entities.CountryFilter;
import com.quanorix.ems2.megafon.R;

import unnamed.DiscountCalculator;
import unnamed.LifecycleHolder;
import unnamed.PurchaseChannel;
import unnamed.PurchaseInfo;
import unnamed.ResourceUtils;
import unnamed.SpecialOfferCountdown;
import unnamed.DataSource;
import unnamed.StringUtils;

public class SubscribeOfferWizardButtonComponent extends SubscriptionBuyButtonComponent {
    public TextView discountPriceText;
    public TextView discountTag;
    public TextView priceText;
    public ViewGroup purchaseButton;
    public TextView errorText;
    public TextView termsText;
    public TextView offerText;
    /**
     * Created with the component, so one helper handles every CountryFilter the observer delivers.
     */
    public SpecialOfferCountdown offerTextHelper = new SpecialOfferCountdown();

    public DataSource viewModel;

    public SubscribeOfferWizardButtonComponent(@NonNull Context base, @Nullable AttributeSet attrs) {
        this(base, attrs, 0);
    }

    public SubscribeOfferWizardButtonComponent(@NonNull Context base, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(base, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        return com.quanorix.ems2.megafon.R.layout.subscribe_offer_wizard_btn_comp;
    }

    @Override
    public void onAttached(LifecycleHolder lifecycleHolder) {
        super.onAttached(lifecycleHolder);
        findViews();
        bindClick();
    }

    @Override
    @Nullable
    public String getFirstItemSku() {
        // The component sells only this product: the click handler buys it and updatePrices reads
        // its details.
        return "eset.gp.subscription.yearly.special";
    }

    @Override
    @Nullable
    public String getSecondItemSku() {
        // Null means there is no second product, so updatePrices ignores its second argument.
        return null;
    }

    @Override
    @NonNull
    public PurchaseChannel getComponentPurchaseType() {
        return PurchaseChannel.GP_OFFER;
    }

    @Override
    public void updatePrices(@Nullable SkuDetails firstItemSku, @Nullable SkuDetails secondItemSku) {
        // With no details for the product, all three price texts are left as they were.
        if (firstItemSku != null) {
            discountPriceText.setText(firstItemSku.getIntroductoryPrice());
            priceText.setText(String.format(
                    getResources().getString(R.string.subscribe_then_year_price),
                    firstItemSku.getPrice())
            );
            // The discount comes from the regular and introductory amounts in micros, not from the
            // formatted price strings.
            int discount = DiscountCalculator.calculate(firstItemSku.getPriceAmountMicros(), firstItemSku.getIntroductoryPriceAmountMicros(), 1);
            discountTag.setText(ResourceUtils.getFormattedString(R.string.subscribe_discount, discount));
        }
    }

    @Override
    public void onAcknowledged(PurchaseInfo purchaseInfo) {
        // Unlike the other state callbacks, this one does not call the parent first; it only
        // disables the button and brings back the terms text.
        purchaseButton.setEnabled(false);
        hideError();
    }

    @Override
    public void onOwned(PurchaseInfo purchaseInfo) {
        super.onOwned(purchaseInfo);
        // The owned state is the only one here that re-enables the button.
        purchaseButton.setEnabled(true);
        hideError();
    }

    @Override
    public void onNoneState(PurchaseInfo purchaseInfo) {
        super.onNoneState(purchaseInfo);
        purchaseButton.setEnabled(false);
        // The none state replaces the terms text with the no-items-for-purchase message.
        showPurchaseError();
    }

    @Override
    public void onPendingState(PurchaseInfo purchaseInfo) {
        super.onPendingState(purchaseInfo);
        purchaseButton.setEnabled(false);
        showPurchasePending();
    }

    @Override
    public void onPurchased(PurchaseInfo purchaseInfo) {
        super.onPurchased(purchaseInfo);
        purchaseButton.setEnabled(false);
        hideError();
    }

    @Override
    public void onPurchaseTypeSelected(PurchaseChannel newPurchaseType) {
        super.onPurchaseTypeSelected(newPurchaseType);
        // Any change of the selected purchase type disables the button and shows the same no-items
        // message.
        purchaseButton.setEnabled(false);
        showPurchaseError();
    }

    @Override
    public void onAttachContext(@NonNull LifecycleHolder lifecycleHolder, Context context) {
        super.onAttachContext(lifecycleHolder, context);
        // Observing starts only after the DataSource is obtained, because observeOffer reads the
        // viewModel field.
        viewModel = obtainViewModel(DataSource.class);
        observeOffer(lifecycleHolder);
    }

    public final void findViews() {
        discountTag = findViewById(R.id.discount_tag);
        discountPriceText = findViewById(R.id.subscribe_discount_price);
        priceText = findViewById(R.id.tv_price);
        purchaseButton = findViewById(R.id.btn_offer_purchase);
        errorText = findViewById(R.id.purchase_error);
        termsText = findViewById(R.id.tv_terms_of_services);
        offerText = findViewById(R.id.offer_text);

        // Both texts share one spot: the error is hidden and the terms are shown until a state
        // callback changes them.
        errorText.setVisibility(View.GONE);
        termsText.setVisibility(View.VISIBLE);
    }

    public final void bindClick() {
        purchaseButton.setOnClickListener(this::onPurchaseClick);
    }

    private void onPurchaseClick(View v) {
        // Every click buys the product from getFirstItemSku.
        purchase(getFirstItemSku());
    }

    public final void hideError() {
        errorText.setVisibility(View.GONE);
        termsText.setVisibility(View.VISIBLE);
    }

    public final void showPurchaseError() {
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(R.string.activation_google_play_no_items_for_purchase);
        termsText.setVisibility(View.GONE);
    }

    public final void showPurchasePending() {
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(R.string.purchase_pending);
        termsText.setVisibility(View.GONE);
    }

    private void observeOffer(@NonNull LifecycleHolder lifecycleHolder) {
        // The observer is tied to the given lifecycle holder, so offer updates follow that
        // holder's lifecycle.
        viewModel.getDataLiveData().observe(lifecycleHolder, this::onOfferChanged);
    }

    private void onOfferChanged(CountryFilter countryFilter) {
        // Each new CountryFilter goes to the countdown helper, which calls showOfferText with the
        // text to display.
        offerTextHelper.startCountdown(countryFilter, this::showOfferText);
    }

    private void showOfferText(String text) {
        offerText.setText(text);
        // Blank text hides the offer line, so an empty countdown result takes up no space.
        offerText.setVisibility(StringUtils.isBlank(text) ? GONE : VISIBLE);
    }
}
