/*
 * Abstract base that connects a buy-button view to a billing view model and turns purchase states
 * into hooks. onAttachContext obtains the billing host, shows the trigger dialog and observes the
 * SKU list. Each list is cached into two SkuDetails fields and pushed to the subclass's
 * updatePrices. startPurchaseFlow stores the session and the report parameters, attaches the
 * component and returns mPurchaseState, which only onAcknowledged feeds. purchase and
 * purchaseWithOffer observe the billing host's result, and dispatchPurchaseState routes each state
 * to an on* hook that subclasses extend. mBilling is assigned in onAttachContext, so the loading
 * and purchase calls depend on it having run.
 */
package com.quanorix.ems.activation.newgui.common.purchases.buycomponents;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

import unnamed.BaseDialogFragment2;
import unnamed.ConnectedViewModelHost;
import unnamed.LifecycleHolder;
import unnamed.MutableLiveValue;
import unnamed.NotificationTriggerPage;
import unnamed.PurchaseInfo;
import unnamed.PurchaseSession;

/**
 * Component for subscription purchases.
 * A purchase is started with {@link #purchase(String)}.
 */
public abstract class SubscriptionBuyButtonComponent extends BaseBuyButtonComponent {
  /**
   * Assigned in onAttachContext and used by the SKU observer, by both purchase calls and by the
   * acknowledged and owned reports.
   */
  public ConnectedViewModelHost mBilling;
  /**
   * Taken from the dialog in startPurchaseFlow and passed unchanged to each purchase request.
   */
  public PurchaseSession mPurchaseSession;
  public SkuDetails mFirstSkuDetails;
  public SkuDetails mSecondSkuDetails;
  /**
   * The result stream returned to callers of startPurchaseFlow; only postResult writes to it.
   */
  public MutableLiveValue<PurchaseInfo> mPurchaseState = new MutableLiveValue<>();
  // parameters passed along with the purchase report
  public String mSource;
  public String mCampaignId;
  public String mPromoCodeId;

  public SubscriptionBuyButtonComponent(@NonNull Context context,
                                        @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SubscriptionBuyButtonComponent(@NonNull Context context,
                                        @Nullable AttributeSet attrs,
                                        int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Stores the session and the three report values before super.attach, so they are in place for
   * any callback that attach sets off.
   */
  public LiveData<PurchaseInfo> startPurchaseFlow(@NonNull BaseDialogFragment2 theBase,
                                                  int theRequestCode,
                                                  String theSource,
                                                  String theCampaignId,
                                                  String thePromoCodeId) {

    mPurchaseSession = theBase.getPurchaseSession();

    mSource = theSource;
    mCampaignId = theCampaignId;
    mPromoCodeId = thePromoCodeId;

    super.attach(theBase, theRequestCode);

    return mPurchaseState;
  }

  // uses the view id as the request code
  public LiveData<PurchaseInfo> startPurchaseFlowDefault(@NonNull BaseDialogFragment2 theBase, String theSource, String theCampaignId, String thePromoCodeId) {
    return startPurchaseFlow(theBase, getId(), theSource, theCampaignId, thePromoCodeId);
  }

  /**
   * Reports the acknowledged product with the stored source, campaign and promo values, then hands
   * the purchase to the caller's LiveData.
   */
  public void onAcknowledged(PurchaseInfo thePurchaseInfo) {
    mBilling.reportEvent(thePurchaseInfo.getProductId(), mSource, mCampaignId, mPromoCodeId);
    postResult(thePurchaseInfo);
  }

  /**
   * Sends only a simple event with the product id and does not post a result.
   */
  public void onOwned(PurchaseInfo thePurchaseInfo) {
    mBilling.reportSimpleEvent(thePurchaseInfo.getProductId());
  }

  public void onNoneState(PurchaseInfo thePurchaseInfo) {
  }

  public void onPendingState(PurchaseInfo thePurchaseInfo) {
  }

  public void onPurchased(PurchaseInfo thePurchaseInfo) {
  }

  @Override
  @CallSuper
  public void onAttachContext(@NonNull LifecycleHolder theLifecycleHolder, Context theContext) {
    super.onAttachContext(theLifecycleHolder, theContext);

    // The billing host must be fetched before loadSkuDetails below, which observes through it.
    mBilling = obtainViewModel(ConnectedViewModelHost.class);

    NotificationTriggerPage aTriggerPage = obtainViewModel(NotificationTriggerPage.class);
    aTriggerPage.showTriggerDialog();

    loadSkuDetails(theLifecycleHolder);
  }

  public final void loadSkuDetails(@NonNull LifecycleHolder theLifecycleHolder) {
    mBilling.getSkuDetails().observe(theLifecycleHolder, this::applySkuDetails);
  }

  /**
   * A null list leaves the cached details unchanged but still calls updatePrices. Matching is by
   * SKU string, and a later entry with the same SKU overwrites an earlier one. Because of the
   * else-if, an entry matching the first SKU is never also stored as the second. The SKU getters
   * are called for every entry, so subclasses that compute them pick up their current state.
   */
  private void applySkuDetails(List<SkuDetails> theSkuDetails) {
    if (theSkuDetails != null) {
      for (SkuDetails aSkuDetail : theSkuDetails) {
        if (getFirstItemSku() != null && aSkuDetail.getSku().equals(getFirstItemSku())) {
          mFirstSkuDetails = aSkuDetail;
        } else if (getSecondItemSku() != null && aSkuDetail.getSku().equals(getSecondItemSku())) {
          mSecondSkuDetails = aSkuDetail;
        }
      }
    }
    updatePrices(mFirstSkuDetails, mSecondSkuDetails);
  }

  public final void dispatchPurchaseState(PurchaseInfo thePurchaseInfo) {
    switch (thePurchaseInfo.getProductType()) {
      case NONE:
        // A NONE state whose billing response code is exactly 1 goes to onOwned; any other code
        // goes to onNoneState.
        if (thePurchaseInfo.getBillingResult().getResponseCode() == 1) {
          onOwned(thePurchaseInfo);
        } else {
          onNoneState(thePurchaseInfo);
        }
        break;
      case PENDING:
        onPendingState(thePurchaseInfo);
        break;
      case PURCHASED:
        onPurchased(thePurchaseInfo);
        break;
      case ACKNOWLEDGED:
        onAcknowledged(thePurchaseInfo);
        break;
    }
  }

  /**
   * Each call adds a new observer on the LiveData the billing host returns, and every state it
   * emits goes through dispatchPurchaseState.
   */
  public void purchase(String theProductId) {
    mBilling.purchase(mPurchaseSession, theProductId)
            .observe(getLifecycleOwner(), this::dispatchPurchaseState);
  }

  public final void postResult(PurchaseInfo thePurchaseInfo) {
    mPurchaseState.postValue(thePurchaseInfo);
  }

  public void purchaseWithOffer(String theProductId, String theOfferToken) {
    mBilling.purchaseWithOffer(mPurchaseSession, theProductId, theOfferToken, 2)
            .observe(getLifecycleOwner(), this::dispatchPurchaseState);
  }

  @Nullable
  public abstract String getFirstItemSku();

  @Nullable
  public abstract String getSecondItemSku();

  /**
   * Returns the cached details, which are null until a matching SKU has arrived.
   */
  public SkuDetails getFirstPrice() {
    return mFirstSkuDetails;
  }

  public SkuDetails getSecondPrice() {
    return mSecondSkuDetails;
  }

  public abstract void updatePrices(@Nullable SkuDetails theFirstPrice,
                                    @Nullable SkuDetails theSecondPrice);
}
