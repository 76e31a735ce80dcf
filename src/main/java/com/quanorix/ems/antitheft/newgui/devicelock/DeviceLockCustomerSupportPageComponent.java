/*
 * A lock-screen page with a customer care form that sends a support request. onAttachContext looks
 * up the views, wires the clicks, gets the SupportViewModel and seeds the form with contact info,
 * a description, case types and a preselected case. The form's validity drives the send button
 * through initFormBindings. Sending fills a LicenseRequest from the form and submits it. Success
 * navigates back; failure switches to an error state in which the form is disabled and only the OK
 * button, which also navigates back, remains.
 */
package com.quanorix.ems.antitheft.newgui.devicelock;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.quanorix.ems.customercare.page.CustomerCareFormComponent;
import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.AsyncPageComponent;

import unnamed.LicenseRequest;
import unnamed.LifecycleHolder;
import unnamed.ResourceUtils;
import unnamed.StringUtils;
import unnamed.SupportViewModel;
import unnamed.AnimationUtils2;

public class DeviceLockCustomerSupportPageComponent extends AsyncPageComponent {
    public CustomerCareFormComponent careForm;
    public Button sendButton;
    public Button okButton;
    public ViewGroup errorLayout;
    public SupportViewModel supportViewModel;
    /**
     * Must be set before a send succeeds or OK is clicked, because navigateBack calls it without a
     * null check.
     */
    public DeviceLockActivity.NavigationListener navigationObserver;

    private void onCareFormClick(View view) {
        // Tapping the form hides the soft keyboard.
        AnimationUtils2.hideKeyboard(this);
    }

    private void onSendClick(View view) {
        sendRequest();
    }

    private void onOkClick(View view) {
        navigateBack();
    }

    private void setSendEnabled(boolean enabled) {
        sendButton.setEnabled(enabled);
    }

    /**
     * Asks the parents to scroll so the whole OK button is on screen; passing false allows the
     * scroll to be animated.
     */
    private void scrollOkButtonIntoView() {
        Rect rect = new Rect();
        okButton.getDrawingRect(rect);
        okButton.requestRectangleOnScreen(rect, false /*immediate*/);
    }

    public final void navigateBack() {
        navigationObserver.navigate(DeviceLockActivity.NavigationListener.BACK);
    }

    /**
     * Submits the filled-in form; navigates back on success, otherwise shows the error layout.
     */
    public final void sendRequest() {
        // Clears any earlier error before each attempt.
        errorLayout.setVisibility(GONE);
        LicenseRequest request = new LicenseRequest();
        careForm.populateRequest(request);
        // The boolean result of submitRequest alone picks the path: true navigates back, false
        // shows the error state.
        if (supportViewModel.submitRequest(request)) {
            navigateBack();
        } else {
            showErrorLayout();
        }
    }

    public final void showErrorLayout() {
        // Nothing on this page restores the form or the send button afterwards, so the error state
        // lasts until the page is left.
        careForm.setEnabled(false);
        sendButton.setVisibility(GONE);
        okButton.setVisibility(VISIBLE);
        errorLayout.setVisibility(VISIBLE);

        // Posted so the scroll runs after the newly visible views have been laid out.
        post(this::scrollOkButtonIntoView);
    }

    public void setNavigationObserver(DeviceLockActivity.NavigationListener navigationObserver) {
        this.navigationObserver = navigationObserver;
    }

    @Override
    public void onAttachContext(@NonNull LifecycleHolder view, @NonNull Context context) {
        super.onAttachContext(view, context);

        careForm = (CustomerCareFormComponent)findViewById(R.id.customer_care_form);
        careForm.setOnClickListener(this::onCareFormClick);
        sendButton = (Button)findViewById(R.id.send_button);
        sendButton.setOnClickListener(this::onSendClick);
        okButton = (Button)findViewById(R.id.ok_button);
        okButton.setOnClickListener(this::onOkClick);
        errorLayout = (ViewGroup)findViewById(R.id.error_layout);
        // The error layout starts hidden regardless of the layout file.
        errorLayout.setVisibility(GONE);

        supportViewModel = obtainViewModel(SupportViewModel.class);
        String description = supportViewModel.getDefaultDescription();
        // A blank default description falls back to the bundled text.
        if (StringUtils.isBlank(description)) {
            description = ResourceUtils.getString(R.string.antitheft_reset_password_customer_care_desc);
        }
        careForm.setSupportDetails(supportViewModel.getContactInfo(), description);
        careForm.setCaseTypes(supportViewModel.getCaseTypes());
        careForm.selectCaseAndIssue("Anti-Theft", "Otherantitheft");
        // The form reports its validity to setSendEnabled, which enables or disables the send
        // button.
        careForm.initFormBindings(this::setSendEnabled);
    }

    @Override
    public int getLayout() {
        return R.layout.device_unlock_customer_support_page_component;
    }

    public DeviceLockCustomerSupportPageComponent(@NonNull Context context) {
        super(context);
    }
}
