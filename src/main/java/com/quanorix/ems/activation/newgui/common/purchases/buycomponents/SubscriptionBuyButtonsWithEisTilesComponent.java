package com.quanorix.ems.activation.newgui.common.purchases.buycomponents;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.android.billingclient.api.SkuDetails;
import com.quanorix.ems2.megafon.R;

import unnamed.BaseDialogFragment2;
import unnamed.PurchaseChannel;
import unnamed.PurchaseInfo;

/**
 * Two-tile variant whose SKU pair and purchase channel are chosen at run time. billingPeriod picks
 * between the yearly and monthly SKU strings for both tiles, and purchaseType is what
 * getComponentPurchaseType reports. Both start as YEARLY and GP_SUBS, and
 * startPurchaseFlowForPeriod replaces them before starting the inherited flow. The SKU getters
 * read the field on each call, so SKU matching and purchases follow the period set at that moment.
 */
public class SubscriptionBuyButtonsWithEisTilesComponent extends SubscriptionBuyButtonTilesComponent {
  public enum BillingPeriod {
    MONTHLY, YEARLY
  }

  public BillingPeriod billingPeriod = BillingPeriod.YEARLY;

  public SubscriptionBuyButtonsWithEisTilesComponent(@NonNull Context context) {
    this(context, null);
  }

  public SubscriptionBuyButtonsWithEisTilesComponent(@NonNull Context context,
                                                     @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public PurchaseChannel purchaseType = PurchaseChannel.GP_SUBS;

  /**
   * Shows only the two raw store prices, with no discount tag and no description, and only once
   * both details are present.
   */
  @Override
  public void updatePrices(@Nullable SkuDetails theFirstPrice, @Nullable SkuDetails theSecondPrice) {
    if (theFirstPrice != null && theSecondPrice != null) {
      getBinding().firstPrice.setText(theFirstPrice.getPrice());
      getBinding().secondPrice.setText(theSecondPrice.getPrice());
    }
  }

  @Override
  public void bindLabels() {
    getBinding().firstTitle.setText(R.string.cross_selling_mobile);
    getBinding().secondTitle.setText(R.string.cross_selling_multi_device);
    getBinding().secondTitleDesc.setText(R.string.cross_selling_up_to_three_devices);
  }

  @NonNull
  @Override
  public PurchaseChannel getComponentPurchaseType() {
    return purchaseType;
  }

  @Override
  public String getFirstItemSku() {
    // YEARLY picks the yearly SKU; MONTHLY, the only other value, picks the monthly one. The
    // second tile follows the same rule below.
    return billingPeriod == BillingPeriod.YEARLY ?
            "eset.gp.subscription.yearly" :
            "ems.gp.subscription.monthly";
  }

  @Override
  public String getSecondItemSku() {
    return billingPeriod == BillingPeriod.YEARLY ?
            "eset.gp.subscription.yearly.notrial.eis" :
            "ems.gp.subscription.monthly.notrial.eis";
  }

  public LiveData<PurchaseInfo> startPurchaseFlowForPeriod(@NonNull BaseDialogFragment2 theBase,
                                                           int theRequestCode,
                                                           BillingPeriod theBillingPeriod,
                                                           PurchaseChannel thePurchaseType,
                                                           String theSource,
                                                           String theCampaignId,
                                                           String thePromoCodeId) {
    // Both fields are set before delegating, so SKU lookups and channel queries from then on use
    // the new period and channel.
    billingPeriod = theBillingPeriod;
    purchaseType = thePurchaseType;
    return super.startPurchaseFlow(theBase, theRequestCode, theSource, theCampaignId,
                                   thePromoCodeId);
  }
}
