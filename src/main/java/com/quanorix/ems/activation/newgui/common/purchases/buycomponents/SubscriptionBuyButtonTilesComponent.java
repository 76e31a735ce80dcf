package com.quanorix.ems.activation.newgui.common.purchases.buycomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.SkuDetails;
import com.quanorix.ems2.megafon.R;

import unnamed.ColorUtils;
import unnamed.DiscountCalculator;
import unnamed.LifecycleHolder;
import unnamed.LocaleUtils;
import unnamed.PriceFormatter;
import unnamed.PurchaseChannel;
import unnamed.PurchaseInfo;
import unnamed.ResourceUtils;
import unnamed.SubscriptionOfferViews;

/**
 * Two-tile subscription layout in which each tile's button buys its own SKU directly. onAttached
 * builds the view binding from the root view, then sets labels, RTL handling and click listeners;
 * every later method reads mBinding, so they need that step first. updatePrices runs only once
 * both SKU details are known: it fills both prices, a discount tag on the second tile and a
 * description of the second price. The state hooks pair a status message (idle, pending or error)
 * with enabling or disabling both buttons.
 */
public class SubscriptionBuyButtonTilesComponent extends SubscriptionBuyButtonComponent {

  /**
   * Built in onAttached; before that every method that touches it would dereference null.
   */
  public SubscriptionOfferViews mBinding;

  private void onMonthlyClicked(View theView) {
    // Disables both tiles before requesting the purchase. Of the hooks here only onOwned enables
    // them again.
    setEnabled(false);

    purchase(getFirstItemSku());
  }

  private void onYearlyClicked(View theView) {
    setEnabled(false);

    purchase(getSecondItemSku());
  }

  private void setDiscount(int theValue) {
    // Skipped entirely when the layout has no second discount tag. A value of zero or less hides
    // the tag. For example, 20 is put into the subscribe_discount format and the tag is shown.
    if (mBinding.secondDiscountTag != null) {

      if (theValue > 0) {
        String anDiscount = ResourceUtils.getFormattedString(R.string.subscribe_discount, theValue);
        mBinding.secondDiscountTag.setText(anDiscount);
        mBinding.secondDiscountTag.setVisibility(View.VISIBLE);
      } else {
        mBinding.secondDiscountTag.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void onAttached(@NonNull LifecycleHolder theLifecycleHolder) {
    super.onAttached(theLifecycleHolder);

    mBinding = new SubscriptionOfferViews(getRootView());

    bindLabels();
    LocaleUtils.applyLegacyRtl(this);
    bindClicks();
  }

  public SubscriptionBuyButtonTilesComponent(@NonNull Context context,
                                             @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SubscriptionBuyButtonTilesComponent(@NonNull Context context,
                                             @Nullable AttributeSet attrs,
                                             int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public int getLayout() {
    return R.layout.subscribe_buttons_base_tiles;
  }

  @Override
  public void onPurchaseTypeSelected(PurchaseChannel theNewChannel) {
    super.onPurchaseTypeSelected(theNewChannel);

    showErrorState();
    setEnabled(false);
  }

  @NonNull
  @Override
  public PurchaseChannel getComponentPurchaseType() {
    return PurchaseChannel.GP_SUBS;
  }

  @Override
  public String getFirstItemSku() {
    return "ems.gp.subscription.monthly";
  }

  @Override
  public String getSecondItemSku() {
    return "eset.gp.subscription.yearly";
  }

  @Override
  public void updatePrices(@Nullable SkuDetails theFirstPrice, @Nullable SkuDetails theSecondPrice) {
    // Does nothing until both details exist, so a list that has only one of the SKUs leaves the
    // earlier texts in place.
    if (theFirstPrice != null && theSecondPrice != null) {
      // Compares the two micro-unit amounts, which are integers scaled by one million, and the
      // result goes into the second tile's discount tag.
      int aDiscount = DiscountCalculator.calculateDiscount(theFirstPrice.getPriceAmountMicros(), theSecondPrice.getPriceAmountMicros());

      setDiscount(aDiscount);

      // The second tile's description uses this formatted value rather than the store's raw price
      // string.
      String aTruePrice = PriceFormatter.formatPrice(theSecondPrice.getPriceAmountMicros(), theSecondPrice.getPrice());

      mBinding.firstPrice.setText(theFirstPrice.getPrice());
      mBinding.secondPrice.setText(theSecondPrice.getPrice());
      mBinding.secondPriceDesc.setText(String.format(
              getContext().getString(R.string.subscribe_monthly_description),
              aTruePrice));
    }
  }

  @Override
  public void onAcknowledged(PurchaseInfo thePurchaseInfo) {
    super.onAcknowledged(thePurchaseInfo);

    showIdleState();
    // After acknowledgement the message area returns to the terms, but both buttons stay disabled.
    setEnabled(false);
  }

  @Override
  public void onOwned(PurchaseInfo thePurchaseInfo) {
    super.onOwned(thePurchaseInfo);

    showIdleState();
    // The only state here that re-enables both tile buttons.
    setEnabled(true);
  }

  @Override
  public void onNoneState(PurchaseInfo thePurchaseInfo) {
    super.onNoneState(thePurchaseInfo);

    showErrorState();
    setEnabled(false);
  }

  @Override
  public void onPendingState(PurchaseInfo thePurchaseInfo) {
    super.onPendingState(thePurchaseInfo);

    showPendingState();
    setEnabled(false);
  }

  @Override
  public void onPurchased(PurchaseInfo thePurchaseInfo) {
    super.onPurchased(thePurchaseInfo);

    showIdleState();
    setEnabled(false);
  }

  public final void bindClicks() {
    mBinding.firstSubscribeButton.setOnClickListener(this::onMonthlyClicked);
    mBinding.secondSubscribeButton.setOnClickListener(this::onYearlyClicked);
  }

  /**
   * Overridable, and a subclass that replaces it without calling super gets neither these card
   * colours nor this initial error and terms visibility.
   */
  public void bindLabels() {
    mBinding.firstStrokeCard.setCardBackgroundColor(ColorUtils.getColor(getContext(), R.color.white));
    mBinding.secondStrokeCard.setCardBackgroundColor(ColorUtils.getColor(getContext(), R.color.white));

    mBinding.firstTitle.setText(R.string.subscribe_monthly);
    mBinding.secondTitle.setText(R.string.subscribe_yearly);

    mBinding.purchaseError.setVisibility(GONE);
    mBinding.termsOfServices.setVisibility(VISIBLE);
  }

  public final void showErrorState() {
    mBinding.purchaseError.setVisibility(VISIBLE);
    mBinding.purchaseError.setText(R.string.activation_google_play_no_items_for_purchase);
    mBinding.purchaseError.setTextColor(ColorUtils.getColor(getContext(), R.color.status_red));

    mBinding.termsOfServices.setVisibility(GONE);
  }

  public final void showPendingState() {
    mBinding.purchaseError.setVisibility(VISIBLE);
    mBinding.purchaseError.setText(R.string.purchase_pending);
    mBinding.purchaseError.setTextColor(ColorUtils.getColor(getContext(), R.color.aura_text));

    mBinding.termsOfServices.setVisibility(GONE);
  }

  public final void showIdleState() {
    mBinding.purchaseError.setVisibility(GONE);

    mBinding.termsOfServices.setVisibility(VISIBLE);
  }

  public SubscriptionOfferViews getBinding() {
    return mBinding;
  }

  @Override
  public void setEnabled(boolean theEnabled) {
    mBinding.firstSubscribeButton.setEnabled(theEnabled);
    mBinding.secondSubscribeButton.setEnabled(theEnabled);
    mBinding.firstDiscountTag.setEnabled(theEnabled);
    mBinding.secondDiscountTag.setEnabled(theEnabled);
  }
}
