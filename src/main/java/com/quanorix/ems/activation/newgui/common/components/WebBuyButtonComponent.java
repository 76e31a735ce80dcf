/*
 * Buy button for the WEB purchase channel, driven by a WebBuyViewModel. onAttachContext obtains
 * the view model and observes its purchase state and layout visibility, and onAttached looks up
 * the button, its layout and its two text views. A click asks the view model to refresh and
 * disables the button while it reports loading. Purchase state 1 switches to the error texts and
 * disables the button, while any other state enables it. When the base class reports that another
 * channel was selected, the button is disabled and the error texts are shown.
 */
package com.quanorix.ems.activation.newgui.common.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems.activation.newgui.common.purchases.buycomponents.BaseBuyButtonComponent;
import com.quanorix.ems2.megafon.R;

import unnamed.LifecycleHolder;
import unnamed.PurchaseChannel;
import unnamed.ResourceUtils;
import unnamed.WebBuyViewModel;

public class WebBuyButtonComponent extends BaseBuyButtonComponent {
    public View buyButton;
    public LinearLayout buttonLayout;

    public WebBuyViewModel viewModel;
    public TextView headerText;
    public TextView detailText;

    public WebBuyButtonComponent(@NonNull Context context) {
        this(context, null);
    }

    public WebBuyButtonComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebBuyButtonComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        return R.layout.buy_button_component;
    }

    @Override
    public void onAttached(LifecycleHolder lifecycleHolder) {
        super.onAttached(lifecycleHolder);

        // Views are only looked up here, so showErrorState and hideLayout need onAttached to have
        // run.
        buttonLayout = findViewById(R.id.buy_button_layout);
        buyButton = findViewById(R.id.buy_button);
        buyButton.setOnClickListener(this::onButtonClick);

        headerText = findViewById(R.id.buy_button_header);
        detailText = findViewById(R.id.buy_button_detail);
    }

    private void onButtonClick(View view) {
        checkPurchaseAvailability();
    }

    @Override
    public void onPurchaseTypeSelected(PurchaseChannel newPurchaseType) {
        super.onPurchaseTypeSelected(newPurchaseType);

        buyButton.setEnabled(false);
        showErrorState();
    }


    @Override
    public void onAttachContext(@NonNull LifecycleHolder lifecycleHolder, Context context) {
        super.onAttachContext(lifecycleHolder, context);
        viewModel = obtainViewModel(WebBuyViewModel.class);
        observeViewModel(lifecycleHolder);
    }

    public void bindWithCode(@NonNull LifecycleHolder lifecycleHolder, int containerViewId, String promoCode) {
        // Only passes the holder and container id to the base attach.
        super.attach(lifecycleHolder, containerViewId);
    }

    public final void checkPurchaseAvailability() {
        viewModel.refresh();
        // Loading is checked right after refresh and only ever disables; the button is enabled
        // again through onPurchaseStateChanged.
        if (viewModel.isLoading()) {
            setEnabled(false);
        }
    }

    public void observeViewModel(@NonNull LifecycleHolder lifecycleHolder) {
        viewModel.getPurchaseState().observe(lifecycleHolder, this::onPurchaseStateChanged);
        viewModel.getLayoutVisible().observe(lifecycleHolder, this::onLayoutVisibilityChanged);
    }

    public final void onPurchaseStateChanged(int state) {
        if (1 == state) {
            showErrorState();
        }
        // Any state other than 1 enables the button, including after an earlier error.
        setEnabled(1 != state);
    }

    public final void onLayoutVisibilityChanged(Boolean visible) {
        // Only hides; a later true value does not make the layout visible again.
        if (!visible) {
            hideLayout();
        }
    }

    public final void showErrorState() {
        // Restyles the button and fills both texts with the error colour, and makes the detail
        // line visible.
        buyButton.setBackgroundResource(R.drawable.mtrl_btn_flat_background);
        headerText.setText(R.string.common_error);
        headerText.setTextColor(ResourceUtils.getColor(R.color.text_security_risk));
        detailText.setText(ResourceUtils.getString(R.string.activation_google_play_no_items_for_purchase));
        detailText.setTextColor(ResourceUtils.getColor(R.color.text_security_risk));
        detailText.setVisibility(VISIBLE);
    }

    public final void hideLayout() {
        buttonLayout.setVisibility(GONE);
    }

    @Override
    @NonNull
    public PurchaseChannel getComponentPurchaseType() {
        return PurchaseChannel.WEB;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // buyButton is null until onAttached, so calls before that do nothing. The super call is
        // skipped, so only the inner button changes and the component's own enabled flag does not.
        if (buyButton != null) {
            buyButton.setEnabled(enabled);
        }
    }
}
