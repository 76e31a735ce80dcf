package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.ems.gui.aura.custom_views.AuraEditText;
import com.quanorix.ems.wizardnew.page.component.EmailLabelComponent;
import com.quanorix.ems2.megafon.R;

public class StartupEmailPage extends StartupWizardBasePage {
    public AuraEditText emailInput;
    public TextInputField emailFieldController;
    public EmailLabelComponent emailPicker;
    public boolean manualEntryMode = false;
    public boolean emailVerified;
    public int attemptCount;
    public AccountHelper emailManager;
    public LicenseStatus newLicenseStatus;

    @Override
    public int getLayoutId() {
        return R.layout.startup_wizard_select_email_page;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        emailManager = obtainViewModel(AccountHelper.class);
        newLicenseStatus = obtainViewModel(LicenseStatus.class);
        emailVerified = getArguments().getBoolean("BUNDLE_KEY_EMAIL_VERIFIED", false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupTexts();
        setupButtons();
        setupInputs(view);

        if (emailVerified) {
            showLicenseKeyLink();
        }

        // Picker cancellations are counted per view creation.
        attemptCount = 0;
    }

    @Override
    public void onRightClicked() {
        // Once verified, Next only moves the title to state -1. Manual entry sends event 8 only
        // for a valid address, and a valid picked value sends event -1. Otherwise the picker opens
        // again.
        if (emailVerified) {
            showTitleRes(-1);
        } else if (manualEntryMode) {
            String input = emailInput.getText().toString();
            if (StringUtils.isValidEmail(input)) {
                onEvent(8, input);
            }
        } else {
            String selectedValue = emailPicker.getEmailValue();
            if (StringUtils.isValidEmail(selectedValue)) {
                onEvent(-1, selectedValue);
            } else {
                startEmailPicker();
            }
        }
    }

    private void onPickerClick(View view) {
        startEmailPicker();
    }

    private void onLicenseKeyClick(View view) {
        showTitleRes(2);
    }

    public final void setupInputs(View view) {
        String existingEmail = emailManager.getEmail();

        emailInput = view.findViewById(R.id.email_manual);
        emailFieldController = new TextInputField(emailInput, EmailValidator.EMAIL);
        emailFieldController.setValidityListener(validityListener);

        emailPicker = view.findViewById(R.id.email_picker);
        emailPicker.attachToOwner(this);
        emailPicker.setEmail(existingEmail);
        emailPicker.setOnClickListener(this::onPickerClick);

        // Without an active license or a verified email, the user starts in manual entry.
        if (!newLicenseStatus.isLicenseActive() && !emailVerified) {
            switchToManualInput();
        }
    }

    public final void startEmailPicker() {
        AccountHelper helper = ComponentRegistry.getComponent(AccountHelper.class);
        Intent intent = helper.createAccountChooserIntent();
        startActivityForResult(intent, 2);
    }

    public final void resetVerifiedState() {
        emailVerified = false;
        getRootView().findViewById(R.id.activate_with_license_key_link).setVisibility(View.GONE);
        ((ButtonBarHost) getButtonBar()).setRightButtonText(ResourceUtils.getString(R.string.common_select));
    }

    public final void switchToManualInput() {
        manualEntryMode = true;
        emailPicker.setVisibility(View.GONE);
        emailInput.setVisibility(View.VISIBLE);
        emailFieldController.focus();

        // Switching to manual entry drops the verified state and hides the license key link.
        if (emailVerified) {
            resetVerifiedState();
        }
    }

    public final void showLicenseKeyLink() {
        TextView licenseLink = getRootView().findViewById(R.id.activate_with_license_key_link);
        licenseLink.setText(ResourceUtils.getHtmlString(R.string.premium_i_have_a_license_already));
        licenseLink.setVisibility(View.VISIBLE);
        licenseLink.setOnClickListener(this::onLicenseKeyClick);
    }

    public final void setupTexts() {
        getTitleView().setText(ResourceUtils.getString(R.string.startup_enter_your_email));
        getDescriptionView().setText(ResourceUtils.getString(R.string.startup_enter_your_email_description));
    }

    public final void setupButtons() {
        ((ButtonBarHost) getButtonBar()).setRightButtonText(
                ResourceUtils.getString(emailVerified ? R.string.common_next : R.string.common_select));
        ((ButtonBarHost) getButtonBar()).setRightButtonVisible(true);
        ((ButtonBarHost) getButtonBar()).setLeftButtonVisible(false);
    }

    public final InputValidator.ValidityListener validityListener = this::setNextEnabled;

    public final void setNextEnabled(boolean value) {
        // The validator enables the button only in manual entry mode; in picker mode it is left as
        // is.
        if (manualEntryMode) {
            ((ButtonBarHost) getButtonBar()).getRightButton().setEnabled(value);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                String selectedValue = emailManager.getEmailFromResult(requestCode, resultCode, data);
                if (StringUtils.isValidEmail(selectedValue)) {
                    // A picked address is forwarded only while navigation is locked.
                    if (isNavigationLocked()) {
                        onEvent(8, selectedValue);
                    }
                }
            } else {
                attemptCount++;
                // After two cancelled or failed picks, the page falls back to manual input.
                if (attemptCount >= 2) {
                    switchToManualInput();
                }
            }
        }
    }
}
