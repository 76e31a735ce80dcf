/*
 * Shows a two-plan subscription picker, with radio buttons, one price line and a purchase button,
 * on top of the billing flow of SubscriptionBuyButtonComponent. The chosen plan lives in
 * mSelectedItem. Radio and container clicks update it, and its observer recomputes the price line
 * from the SKU details cached in the base class. The purchase button buys the SKU that matches the
 * current choice. The base class's state hooks then enable or disable that button and switch the
 * status area between an error or pending message and the terms text. onAttached calls findViews
 * before bindClickListeners because the listeners are attached to the fields findViews fills.
 */
package com.quanorix.ems.activation.newgui.common.purchases.buycomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.android.billingclient.api.SkuDetails;
import com.quanorix.ems2.megafon.R;

import unnamed.ColorUtils;
import unnamed.LifecycleHolder;
import unnamed.LocaleUtils;
import unnamed.MutableLiveValue;
import unnamed.PurchaseChannel;
import unnamed.PurchaseInfo;

public class SubscribeTrialEisButtonComponent extends SubscriptionBuyButtonComponent {

  /**
   * FIRST selects getFirstItemSku and its details; any other value, in both the price line and the
   * purchase, selects the second SKU.
   */
  public enum PlanChoice {
    FIRST,
    SECOND
  }

  public ViewGroup mFirstItemContainer;
  public ViewGroup mSecondItemContainer;
  public TextView mPriceText;
  public RadioButton mFirstRadio;
  public RadioButton mSecondRadio;
  public ViewGroup mPurchaseButton;
  public TextView mErrorText;
  public TextView mTermsText;
  /**
   * Starts at FIRST, so before any tap the first plan's price is shown and the first SKU is
   * bought.
   */
  public MutableLiveValue<PlanChoice> mSelectedItem = new MutableLiveValue<>(PlanChoice.FIRST);

  @Override
  public int getLayout() {
    return R.layout.subscribe_trial_eis_btn_comp;
  }

  @Override
  public void updatePrices(@Nullable SkuDetails theFirstPrice, @Nullable SkuDetails theSecondPrice) {
    // Only the selected plan's details are used, so with SECOND selected and null second details
    // the price text is cleared even when the first details are present.
    PlanChoice selectedItem = mSelectedItem.getValue();
    if (selectedItem == PlanChoice.FIRST) {
      SkuDetails firstPrice = theFirstPrice;
      // The resource string is used as a format whose placeholder receives the store's
      // already-formatted price string; null details set the text to null.
      mPriceText.setText(
              firstPrice != null ?
                      String.format(
                              getResources()
                                      .getString(R.string.subscribe_then_year_price),
                              firstPrice.getPrice()
                      ) : null);
    } else {
      SkuDetails secondPrice = theSecondPrice;
      mPriceText.setText(
              secondPrice != null ?
                      String.format(
                              getResources()
                                      .getString(R.string.subscribe_then_year_price),
                              secondPrice.getPrice()
                      ) : null);
    }
  }

  @NonNull
  @Override
  public PurchaseChannel getComponentPurchaseType() {
    return PurchaseChannel.GP_TRIAL_SUBS;
  }

  @Override
  public String getFirstItemSku() {
    return "eset.gp.subscription.yearly.ems";
  }

  @Override
  public String getSecondItemSku() {
    return "eset.gp.subscription.yearly.eis";
  }

  @Override
  public void onPurchased(PurchaseInfo thePurchaseInfo) {
    super.onPurchased(thePurchaseInfo);
    // After a purchase the button stays disabled; among the hooks here only onOwned turns it back
    // on.
    mPurchaseButton.setEnabled(false);
    showTermsOnly();
  }

  @Override
  public void onAttached(@NonNull LifecycleHolder lifecycleHolder) {
    super.onAttached(lifecycleHolder);
    // Order matters: bindClickListeners dereferences the view fields that findViews assigns.
    findViews();
    bindClickListeners();
  }

  public SubscribeTrialEisButtonComponent(@NonNull Context context,
                                          @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SubscribeTrialEisButtonComponent(@NonNull Context context,
                                          @Nullable AttributeSet attrs,
                                          int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void onPurchaseTypeSelected(PurchaseChannel theNewChannel) {
    super.onPurchaseTypeSelected(theNewChannel);
    mPurchaseButton.setEnabled(false);
    // A channel switch starts from the "no items" message until a later state callback replaces
    // it.
    showNoItemsError();
  }

  @Override
  public void onAcknowledged(PurchaseInfo thePurchaseInfo) {
    super.onAcknowledged(thePurchaseInfo);
    mPurchaseButton.setEnabled(false);
  }

  @Override
  public void onOwned(PurchaseInfo thePurchaseInfo) {
    super.onOwned(thePurchaseInfo);
    // The only state hook in this class that re-enables the purchase button.
    mPurchaseButton.setEnabled(true);
  }

  @Override
  public void onNoneState(PurchaseInfo thePurchaseInfo) {
    super.onNoneState(thePurchaseInfo);
    mPurchaseButton.setEnabled(false);
    showNoItemsError();
  }

  @Override
  public void onPendingState(PurchaseInfo thePurchaseInfo) {
    super.onPendingState(thePurchaseInfo);
    mPurchaseButton.setEnabled(false);
    showPendingState();
  }

  @Override
  public void onAttachContext(@NonNull LifecycleHolder theLifecycleHolder, Context theContext) {
    super.onAttachContext(theLifecycleHolder, theContext);

    // Each change of the selection redraws the price from getFirstPrice and getSecondPrice, which
    // hold whatever the base class last cached from the SKU list.
    mSelectedItem.observe(getLifecycleOwner(), this::onSelectedItemChanged);
  }

  /**
   * A click anywhere on a plan's container checks its radio, and that radio's change listener then
   * records the choice.
   */
  private void selectFirstOption(View theView) {
    mFirstRadio.setChecked(true);
  }

  private void selectSecondOption(View theView) {
    mSecondRadio.setChecked(true);
  }

  private void onFirstChecked(CompoundButton theButtonView, boolean theChecked) {
    // Keeps the two radios opposite to each other. Checking this radio unchecks the other, whose
    // listener runs inside this call and posts SECOND before this line posts FIRST. The post
    // happens whatever theChecked is.
    mSecondRadio.setChecked(!theChecked);
    mSelectedItem.postValue(PlanChoice.FIRST);
  }

  private void onSecondChecked(CompoundButton theButtonView, boolean theChecked) {
    mFirstRadio.setChecked(!theChecked);
    mSelectedItem.postValue(PlanChoice.SECOND);
  }

  private void onPurchaseClicked(View theView) {
    // The read goes through getValue at click time, so it follows whatever value the live holder
    // currently returns.
    if (mSelectedItem.getValue() == PlanChoice.FIRST) {
      purchase(getFirstItemSku());
    } else {
      purchase(getSecondItemSku());
    }
  }

  private void onSelectedItemChanged(PlanChoice thePlanChoice) {
    updatePrices(getFirstPrice(), getSecondPrice());
  }

  public final void bindClickListeners() {
    mFirstItemContainer.setOnClickListener(this::selectFirstOption);
    mSecondItemContainer.setOnClickListener(this::selectSecondOption);
    mFirstRadio.setOnCheckedChangeListener(this::onFirstChecked);
    mSecondRadio.setOnCheckedChangeListener(this::onSecondChecked);
    mPurchaseButton.setOnClickListener(this::onPurchaseClicked);
  }

  public final void findViews() {
    mFirstItemContainer = findViewById(R.id.rl_first_item);
    mSecondItemContainer = findViewById(R.id.rl_second_item);
    mFirstRadio = findViewById(R.id.rb_first);
    mSecondRadio = findViewById(R.id.rb_second);
    mPriceText = findViewById(R.id.tv_price);
    mPurchaseButton = findViewById(R.id.btn_purchase);
    mErrorText = findViewById(R.id.purchase_error);
    mTermsText = findViewById(R.id.tv_terms_of_services);

    // Sets the initial status area: error hidden and terms shown. The show* methods below switch
    // between these two views.
    mErrorText.setVisibility(GONE);
    mTermsText.setVisibility(VISIBLE);

    LocaleUtils.applyLegacyRtl(this);
  }

  /**
   * Both show methods put text in the same error view and differ only in string and colour; each
   * hides the terms while it is shown.
   */
  public final void showNoItemsError() {
    mErrorText.setVisibility(VISIBLE);
    mErrorText.setText(R.string.activation_google_play_no_items_for_purchase);
    mErrorText.setTextColor(ColorUtils.getColor(getContext(), R.color.status_red));
    mTermsText.setVisibility(GONE);
  }

  public final void showPendingState() {
    mErrorText.setVisibility(VISIBLE);
    mErrorText.setText(R.string.purchase_pending);
    mErrorText.setTextColor(ColorUtils.getColor(getContext(), R.color.aura_text));
    mTermsText.setVisibility(GONE);
  }

  public final void showTermsOnly() {
    mErrorText.setVisibility(GONE);
    mTermsText.setVisibility(VISIBLE);
  }

  /**
   * Hands out the selection as read-only LiveData so callers can observe it but cannot post to it.
   */
  public LiveData<PlanChoice> getSelectedItem() {
    return mSelectedItem;
  }
}
