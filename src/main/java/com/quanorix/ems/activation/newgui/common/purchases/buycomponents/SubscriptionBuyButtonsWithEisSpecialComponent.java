/*
 * Shows the subscription tiles with a special offer on the first one. It fills both tiles' prices
 * from two SkuDetails, with an introductory price and a discount tag on the first. A countdown
 * banner is driven from the CountryFilter LiveData of the DataSource view model. onAttachContext
 * obtains that view model and observes it, and each emitted filter restarts the countdown, whose
 * callback updates the banners.
 */
package com.quanorix.ems.activation.newgui.common.purchases.buycomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.SkuDetails;
import com.quanorix.commoncore.common.entities.CountryFilter;
import com.quanorix.ems2.megafon.R;

import unnamed.ColorUtils;
import unnamed.DiscountCalculator;
import unnamed.LifecycleHolder;
import unnamed.PurchaseChannel;
import unnamed.ResourceUtils;
import unnamed.SpecialOfferCountdown;
import unnamed.DataSource;
import unnamed.StringUtils;

public class SubscriptionBuyButtonsWithEisSpecialComponent extends SubscriptionBuyButtonsWithEisTilesComponent {

  public SpecialOfferCountdown countdown = new SpecialOfferCountdown();
  /**
   * Null until onAttachContext assigns it.
   */
  public DataSource specialOfferViewModel;

  public SubscriptionBuyButtonsWithEisSpecialComponent(@NonNull Context context) {
    this(context, null);
  }

  public SubscriptionBuyButtonsWithEisSpecialComponent(@NonNull Context context,
                                                       @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void updatePrices(@Nullable SkuDetails theFirstPrice, @Nullable SkuDetails theSecondPrice) {
    // If either price is null, nothing is updated and the earlier texts stay.
    if (theFirstPrice != null && theSecondPrice != null) {
      // The first tile's price text comes from getIntroductoryPrice() rather than from getPrice(), which every other tile
      // uses.
      getBinding().firstPrice.setText(theFirstPrice.getIntroductoryPrice());

      // The format's placeholder takes the regular price, which applies after the introductory
      // period.
      String aNextPrice = String.format(getResources().getString(R.string.subscribe_then_year_price), theFirstPrice.getPrice());

      getBinding().firstPriceDesc.setText(aNextPrice);

      // The discount is derived from the regular and introductory micros, and setDiscount shows it
      // only when it is positive.
      int aDiscount = DiscountCalculator.calculateOfferDiscount(theFirstPrice.getPriceAmountMicros(), theFirstPrice.getIntroductoryPriceAmountMicros(), 1);

      setDiscount(aDiscount);

      getBinding().secondPrice.setText(theSecondPrice.getPrice());
    }
  }

  @Override
  public void bindLabels() {
    super.bindLabels();

    getBinding().firstStrokeCard.setCardBackgroundColor(ColorUtils.getColor(getContext(),
                                                       R.color.special_offer_banner_background_color));
    getBinding().firstSubscribeButton.setBackgroundResource(R.drawable.special_offer_background);
    getBinding().firstTitleDesc.setText(R.string.subscribe_yearly_per_first_year);
    // Both banners start hidden and are shown only by updateBanner with a non-blank value.
    getBinding().firstBanner.setVisibility(INVISIBLE);
    getBinding().secondBanner.setVisibility(INVISIBLE);
  }

  @NonNull
  @Override
  public PurchaseChannel getComponentPurchaseType() {
    return PurchaseChannel.GP_OFFER;
  }

  @Override
  public String getFirstItemSku() {
    // Reads the current value once instead of observing, so before any emission the fixed fallback
    // SKU is used.
    CountryFilter aFilter = obtainViewModel(DataSource.class).getDataLiveData().getValue();
    return aFilter != null ? aFilter.getLabel() : "eset.gp.subscription.yearly.special";
  }

  @Override
  public String getSecondItemSku() {
    return "eset.gp.subscription.yearly.notrial.eis";
  }

  @Override
  public void onAttachContext(@NonNull LifecycleHolder theLifecycleHolder, Context theContext) {
    super.onAttachContext(theLifecycleHolder, theContext);

    // Must be assigned before observeOffers, which dereferences it.
    specialOfferViewModel = obtainViewModel(DataSource.class);

    observeOffers(theLifecycleHolder);
  }

  private void updateBanner(String theValue) {
    getBinding().firstBanner.setText(theValue);

    getBinding().firstBanner.setVisibility(StringUtils.isBlank(theValue) ? GONE : VISIBLE);

    // When there is text, the second banner is INVISIBLE rather than GONE, so it keeps its layout
    // space without showing; blank text collapses both.
    getBinding().secondBanner.setVisibility(StringUtils.isBlank(theValue) ? View.GONE : View.INVISIBLE);
  }

  private void onOffersChanged(CountryFilter theCountryFilter) {
    // Called on every LiveData emission, so each new filter starts the countdown again.
    countdown.startCountdown(theCountryFilter, this::updateBanner);
  }

  private void observeOffers(@NonNull LifecycleHolder theLifecycle) {
    specialOfferViewModel.getDataLiveData()
                         .observe(theLifecycle, this::onOffersChanged);
  }

  private void setDiscount(int theValue) {
    // Zero or a negative result hides the tag instead of showing a non-positive discount.
    if (theValue > 0) {
      String anDiscount = ResourceUtils.getFormattedString(R.string.subscribe_discount,
                                                           theValue);
      getBinding().firstDiscountTag.setText(anDiscount);
      getBinding().firstDiscountTag.setVisibility(View.VISIBLE);
    } else {
      getBinding().firstDiscountTag.setVisibility(View.GONE);
    }
  }
}
