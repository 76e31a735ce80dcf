/*
 * Password unlock page for the locked device. onAttachContext obtains LoginViewModel and
 * MyEsetViewModel and starts observing login results. onAttached then finds the views, wires the
 * password visibility toggle, the input validation, the OK button and two in-text links, and asks
 * flowController to refresh status. Pressing OK locks the input, shows progress and submits the
 * password; onUnlockResult unlocks the input and sets the field's error message. The links send
 * "forgotten_password" or "enter_unlock_code" through navigationObserver, which must be set before
 * a link is clicked.
 */
package com.quanorix.ems.antitheft.newgui.devicelock;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.gui.aura.custom_views.AuraEditText;
import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.AsyncPageComponent;

import unnamed.Consumer;
import unnamed.InputValidator;
import unnamed.LifecycleCallbacks;
import unnamed.LifecycleHolder;
import unnamed.LinkSpanHelper;
import unnamed.LoginViewModel;
import unnamed.MyEsetViewModel;
import unnamed.PasswordVisibilityToggle;
import unnamed.ResourceUtils;
import unnamed.StringCallback;
import unnamed.TextInputField;
import unnamed.AnimationUtils2;

@AnalyticsName("Lock Screen - Unlock")
public class UnlockDevicePageComponent extends AsyncPageComponent {
    /**
     * Kept in a field so both link builders share one callback instance.
     */
    public final StringCallback linkClickListener = this::onLinkClicked;

    public MyEsetViewModel flowController;

    public AuraEditText passwordField;
    public PasswordVisibilityToggle passwordVisibilityToggle;
    public Button okButton;
    public ProgressBar progressBar;
    public DeviceLockActivity.NavigationListener navigationObserver;

    /**
     * Lets updateOkButton keep OK disabled while a submission is pending, even when the text is
     * valid.
     */
    public boolean authorizationInProgress;
    public LoginViewModel unlockViewModel;
    /**
     * Kept so onDestroy can remove exactly the observer registered in onAttachContext.
     */
    public Consumer<LoginViewModel.LoginResult> unlockResultObserver;

    public UnlockDevicePageComponent(@NonNull Context context) {
        super(context);
    }

    private void onPasswordIconClicked(AuraEditText passwordField) {
        passwordVisibilityToggle.toggle();
    }

    /**
     * Progress is switched on before submitting, so the button is already disabled when a result
     * comes back; the keyboard is hidden afterwards.
     */
    private void onOkClicked(View btn) {
        setAuthorizationProgress(true);
        unlockViewModel.submitCredentials(passwordField.getText().toString());
        AnimationUtils2.hideKeyboard(passwordField);
    }

    /**
     * Validation rule for the password: any non-empty text passes, so "a" and " " pass and ""
     * fails.
     */
    public static boolean isNotEmpty(String text) {
        return text.length() > 0;
    }

    /**
     * Keeps the OK button, the field and the progress bar in step. The bar uses INVISIBLE rather
     * than GONE, so it keeps its space in the layout.
     */
    private void setAuthorizationProgress(boolean processingInProgress) {
        authorizationInProgress = processingInProgress;
        okButton.setEnabled(!processingInProgress);
        passwordField.setEnabled(!processingInProgress);
        progressBar.setVisibility(processingInProgress ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onAttached(LifecycleHolder lifecycleHolder) {
        super.onAttached(lifecycleHolder);
        passwordField = (AuraEditText) findViewById(R.id.password);

        passwordVisibilityToggle = new PasswordVisibilityToggle(passwordField);
        passwordVisibilityToggle.setShowIconRes(R.drawable.ic_visibility_on_blue);
        passwordVisibilityToggle.setHideIconRes(R.drawable.ic_visibility_off_blue);
        passwordField.setIconClickedListener(this::onPasswordIconClicked);
        passwordVisibilityToggle.applyTransformation();

        okButton = (Button) findViewById(R.id.ok_button);
        okButton.setOnClickListener(this::onOkClicked);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        // The validator reports validity for the password field to updateOkButton, using
        // isNotEmpty as the rule.
        InputValidator passwordInput = new TextInputField(passwordField, UnlockDevicePageComponent::isNotEmpty);
        passwordInput.setValidationListener(this::updateOkButton);
        passwordInput.attach();

        showForgotPasswordLink();
        showEnterUnlockCodeLink();

        // Called after all views are bound.
        flowController.refreshStatus();
    }

    /**
     * The tags checked here are the ones passed to applyLink in the two link builders; any other
     * tag does nothing.
     */
    public final void onLinkClicked(String tag) {
        if ("FORGOTTEN".equals(tag)) {
            navigationObserver.navigate("forgotten_password");
        }

        if ("UNLOCK".equals(tag)) {
            navigationObserver.navigate("enter_unlock_code");
        }
    }

    public final void showEnterUnlockCodeLink() {
        LinkSpanHelper spanHelper = new LinkSpanHelper();
        spanHelper.setDefaults(linkClickListener);
        SpannableString message = new SpannableString(ResourceUtils.getString(R.string.lock_enter_unlock_code));
        spanHelper.applyLink(message, "UNLOCK");

        TextView link = (TextView) findViewById(R.id.enter_unlock_code_link);
        link.setText(message);
        // LinkMovementMethod is what makes the clickable spans in this TextView respond to taps.
        link.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void showForgotPasswordLink() {
        LinkSpanHelper spanHelper = new LinkSpanHelper();
        spanHelper.setDefaults(linkClickListener);
        SpannableString message = new SpannableString(ResourceUtils.getString(R.string.lock_forgotten_password));
        spanHelper.applyLink(message, "FORGOTTEN");

        TextView link = (TextView) findViewById(R.id.forgot_password_link);
        link.setText(message);
        link.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Every result ends the progress state. Any value other than the two error cases clears the
     * error by setting an empty string.
     */
    public final void onUnlockResult(LoginViewModel.LoginResult authResult) {
        setAuthorizationProgress(false);

        if (authResult == LoginViewModel.LoginResult.WRONG_CREDENTIALS) {
            passwordField.setError(ResourceUtils.getText(R.string.web_portal_error_disassociation_invalid_credentials));
        } else if (authResult == LoginViewModel.LoginResult.COMMUNICATION_ERROR) {
            passwordField.setError(ResourceUtils.getText(R.string.common_communication_error));
        } else {
            passwordField.setError("");
        }
    }

    /**
     * For example, valid text entered while a submission is pending still leaves OK disabled.
     */
    public final void updateOkButton(boolean valid) {
        okButton.setEnabled(!authorizationInProgress && valid);
    }

    @Override
    public void onDestroy(@NonNull LifecycleHolder lifecycleHolder)
    {
        // unlockViewModel is null if onAttachContext never ran, so there is no observer to remove.
        if (unlockViewModel != null) {
            unlockViewModel.getLoginResult().removeObserver(unlockResultObserver);
        }

        LifecycleCallbacks.onDetach(this, lifecycleHolder);
    }

    public void setNavigationObserver(DeviceLockActivity.NavigationListener navigationObserver) {
        this.navigationObserver = navigationObserver;
    }

    @Override
    public void onAttachContext(@NonNull LifecycleHolder lifecycleHolder, @NonNull Context context)
    {
        super.onAttachContext(lifecycleHolder, context);

        this.unlockViewModel = this.obtainViewModel(LoginViewModel.class);
        this.flowController = this.obtainViewModel(MyEsetViewModel.class);
        this.unlockResultObserver = this::onUnlockResult;
        // The observation is scoped to lifecycleHolder and is also removed explicitly in
        // onDestroy.
        unlockViewModel.getLoginResult().observe(lifecycleHolder, unlockResultObserver);
    }

    @Override
    public int getLayout()
    {
        return R.layout.device_unlock_page_component;
    }
}
