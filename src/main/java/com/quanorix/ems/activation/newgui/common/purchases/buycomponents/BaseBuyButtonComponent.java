/*
 * Abstract base for buy-button components, each bound to one PurchaseChannel returned by
 * getComponentPurchaseType. onAttachContext observes purchase-type changes from
 * PurchaseTypeViewModel. For a channel different from the component's own, it calls the
 * onPurchaseTypeSelected hook and republishes that channel through
 * getAvailablePurchaseTypeChanged. Subclasses that override onAttachContext must call super, or
 * this observation is never set up.
 */
package com.quanorix.ems.activation.newgui.common.purchases.buycomponents;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.quanorix.uiframework.pages.PageComponent;

import unnamed.LifecycleHolder;
import unnamed.MutableLiveValue;
import unnamed.PurchaseChannel;
import unnamed.PurchaseTypeViewModel;

public abstract class BaseBuyButtonComponent extends PageComponent {
    public MutableLiveValue<PurchaseChannel> purchaseTypeLiveData = new MutableLiveValue<>();

    public BaseBuyButtonComponent(@NonNull Context base, @Nullable AttributeSet attrs) {
        this(base, attrs, 0);
    }

    public BaseBuyButtonComponent(@NonNull Context base, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(base, attrs, defStyleAttr);
    }

    @Override
    @CallSuper
    public void onAttachContext(@NonNull LifecycleHolder lifecycleHolder, Context context) {
        super.onAttachContext(lifecycleHolder, context);
        PurchaseTypeViewModel viewModel = obtainViewModel(PurchaseTypeViewModel.class);
        viewModel.getPurchaseTypeChanged()
                .observe(lifecycleHolder, this::onPurchaseTypeChanged);
    }

    private void onPurchaseTypeChanged(PurchaseChannel newPurchaseType) {
        // A change to this component's own channel is ignored, so the hook only reacts to other
        // channels.
        if (newPurchaseType != getComponentPurchaseType()) {
            onPurchaseTypeSelected(newPurchaseType);
            purchaseTypeLiveData.postValue(newPurchaseType);
        }
    }

    @NonNull
    public abstract PurchaseChannel getComponentPurchaseType();

    /**
     * Empty by default; subclasses override it to disable buttons or show errors.
     */
    public void onPurchaseTypeSelected(PurchaseChannel newPurchaseType) {
    }

    public LiveData<PurchaseChannel> getAvailablePurchaseTypeChanged() {
        return purchaseTypeLiveData;
    }
}
