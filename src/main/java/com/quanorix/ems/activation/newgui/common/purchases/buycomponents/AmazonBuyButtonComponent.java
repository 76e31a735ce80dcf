/*
 * Monthly and yearly button pair for the AMAZON purchase channel, backed by a ScanStateViewModel.
 * onAttachContext obtains the view model, and onAttached builds the ButtonsBinding, sets texts and
 * the starting enabled state, wires clicks and observes loading, error and success before applying
 * RTL handling. The monthly button calls startScan, the yearly one calls pauseScan, and refresh
 * calls cancelScan. The loading value drives setEnabled, the error value toggles the error text,
 * and a true success invokes the stored purchaseCallback with a null result. setupButtons reads
 * viewModel, so onAttachContext must run before onAttached.
 */
package com.quanorix.ems.activation.newgui.common.purchases.buycomponents;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.quanorix.ems2.megafon.R;

import unnamed.BaseDialogFragment2;
import unnamed.ButtonsBinding;
import unnamed.ColorUtils;
import unnamed.LifecycleHolder;
import unnamed.LocaleUtils;
import unnamed.PurchaseCallback;
import unnamed.PurchaseChannel;
import unnamed.ScanStateViewModel;

public class AmazonBuyButtonComponent extends BaseBuyButtonComponent {

    public ScanStateViewModel viewModel;
    public ButtonsBinding buttonsBinding;
    public PurchaseCallback purchaseCallback;

    public AmazonBuyButtonComponent(@NonNull Context base) {
        super(base, null);
    }

    @Override
    public int getLayout() {
        return R.layout.subscribe_buttons_base;
    }

    @Override
    public void onAttached(LifecycleHolder lifecycleHolder) {
        super.onAttached(lifecycleHolder);
        // setupButtons creates buttonsBinding, so it must come before bindClickListeners and any
        // setEnabled call.
        setupButtons();
        bindClickListeners();
        observeViewModel();
        LocaleUtils.applyLegacyRtl(this);
    }

    private void onMonthlyClick(View v) {
        viewModel.startScan();
    }

    private void onYearlyClick(View v) {
        viewModel.pauseScan();
    }

    public final void bindClickListeners() {
        buttonsBinding.monthlyButton.setOnClickListener(this::onMonthlyClick);
        buttonsBinding.yearlyButton.setOnClickListener(this::onYearlyClick);
    }

    public final void observeViewModel() {
        viewModel.getLoading().observe(getLifecycleOwner(), this::setEnabled);
        viewModel.getError().observe(getLifecycleOwner(), this::updateErrorVisibility);
        viewModel.getSuccess().observe(getLifecycleOwner(), this::onPurchaseFlowFinished);
    }

    private void onPurchaseFlowFinished(Boolean success) {
        if (purchaseCallback != null && success) {
            // Reached only when a callback was supplied and success is true; the callback always
            // gets null.
            purchaseCallback.onResult(null);
        }
    }

    public final void updateErrorVisibility(boolean isError) {
        if (isError) {
            showError();
        } else {
            hideError();
        }
    }

    public void bindWithCallback(
            @NonNull BaseDialogFragment2 dialogFragment,
            int containerViewId,
            PurchaseCallback purchaseCallback
    ) {
        // Stored before attach so the callback is already set when success values start arriving.
        this.purchaseCallback = purchaseCallback;
        super.attach(dialogFragment, containerViewId);
    }

    public void refresh() {
        viewModel.cancelScan();
    }


    public final void setupButtons() {
        buttonsBinding = new ButtonsBinding(getRootView());

        buttonsBinding.monthlyText.setText(R.string.subscribe_monthly);
        buttonsBinding.yearlyText.setText(R.string.subscribe_yearly);

        buttonsBinding.pendingIndicator.setVisibility(GONE);

        // The buttons start enabled only if the view model already reports scanning.
        setEnabled(viewModel.isScanning());
    }

    public final void showError() {
        buttonsBinding.errorText.setVisibility(VISIBLE);
        buttonsBinding.errorText.setText(R.string.activation_google_play_no_items_for_purchase);
        buttonsBinding.errorText.setTextColor(ColorUtils.getColor(getContext(), R.color.status_red));
    }

    public final void hideError() {
        buttonsBinding.errorText.setVisibility(GONE);
    }

    @Override
    @NonNull
    public PurchaseChannel getComponentPurchaseType() {
        return PurchaseChannel.AMAZON;
    }

    @Override
    public void onPurchaseTypeSelected(PurchaseChannel newPurchaseType) {
        // Only the error text changes when another channel is selected; the buttons keep their
        // enabled state.
        showError();
    }

    @Override
    public void onAttachContext(@NonNull LifecycleHolder lifecycleHolder, @NonNull Context context) {
        super.onAttachContext(lifecycleHolder, context);
        viewModel = obtainViewModel(ScanStateViewModel.class);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Needs buttonsBinding, so it works only after setupButtons. It changes the two buttons,
        // not the component's own enabled flag.
        buttonsBinding.monthlyButton.setEnabled(enabled);
        buttonsBinding.yearlyButton.setEnabled(enabled);
    }

}
