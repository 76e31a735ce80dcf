/*
 * Shows an activation failure screen whose texts come from a result code and an error code passed
 * in the fragment arguments, and leaves only a retry button in the button bar. onViewCreated reads
 * the arguments first, then sets the header, title and description from the codes, then replaces
 * the buttons. The text choice depends on readArguments having run, since activationResult stays
 * null otherwise and the screen shows only its header image.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class ActivationErrorFragment extends StartupWizardBasePage {
    /**
     * Set only by readArguments; null when the fragment has no arguments.
     */
    public LicenseResult activationResult;

    @Override
    public void onRightClicked() {
        // After the base handling, a retry hands control to wizard page 3.
        super.onRightClicked();
        showPage(3);
    }

    public final boolean hasActivationResult() {
        // -100 is what readArguments stores when the result code key is absent, so a missing code
        // counts as no result.
        return this.activationResult != null && this.activationResult.getResultCode() != -100;
    }

    public final void showRetryButton() {
        ((ButtonBarHost) this.getButtonBar()).setRightButtonText(ResourceUtils.getString(R.string.common_retry));
        ((ButtonBarHost) this.getButtonBar()).setRightButtonVisible(true);
        ((ButtonBarHost) this.getButtonBar()).setLeftButtonVisible(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.readArguments();
        this.showActivationError();
        this.showRetryButton();
        LocaleUtils.applyLegacyRtl(view);
    }

    public final void showActivationError() {
        this.getHeaderImage().setMaxWidth(ResourceUtils.getDimension(R.dimen.menu_item_icon_size));
        this.getHeaderImage().setMaxHeight(ResourceUtils.getDimension(R.dimen.menu_item_icon_size));
        this.getHeaderImage().setImageDrawable(ResourceUtils.getDrawable(R.drawable.validation_error));
        this.getHeaderImage().setVisibility(0);
        // Error code 1 wins over any result code; otherwise result 183 goes to the license texts,
        // 20 to the IMSI texts and any other code to the per-code texts, e.g. result 20 with error
        // 5 shows the IMSI texts.
        if (this.hasActivationResult()) {
            if (1L == this.activationResult.getErrorCode()) {
                this.getTitleView().setText(ResourceUtils.getString(R.string.common_communication_error));
                this.getDescriptionView().setText(ResourceUtils.getString(R.string.common_communication_error_detail));
            } else {
                int n = this.activationResult.getResultCode();
                if (n != 183) {
                    if (n != 20) {
                        this.showErrorCode();
                    } else {
                        this.showImsiNotAllowedError();
                    }
                } else {
                    this.showLicenseError();
                }
            }
        }
    }

    public final void readArguments() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Missing keys default to -100; a missing result code makes hasActivationResult false,
            // while a missing error code reaches showLicenseError as a non-positive value.
            this.activationResult = new LicenseResult(bundle.getInt("BUNDLE_KEY_ACTIVATION_RESULT_CODE", -100), bundle.getLong("BUNDLE_KEY_ACTIVATION_DEXTER_ERROR", -100L));
        }
    }

    public final void showErrorCode() {
        // ActivationErrorTexts maps the error code, boxed as a Long, to both the title and the
        // description.
        this.getTitleView().setText(ActivationErrorTexts.getTitle(Long.valueOf(this.activationResult.getErrorCode())));
        this.getDescriptionView().setText(ActivationErrorTexts.getDescription(Long.valueOf(this.activationResult.getErrorCode())));
    }

    public final void showImsiNotAllowedError() {
        this.getTitleView().setText(ResourceUtils.getString(R.string.activation_error_imsi_not_allowed));
        this.getDescriptionView().setText(ResourceUtils.getString(R.string.activation_error_imsi_not_allowed_detail));
    }

    public final void showLicenseError() {
        // Only a positive error code gets the per-code texts; zero or a negative one, including
        // the -100 default, shows the expired-license texts.
        if (this.activationResult.getErrorCode() > 0L) {
            this.showErrorCode();
        } else {
            this.getTitleView().setText(ResourceUtils.getString(R.string.status_license_expired));
            this.getDescriptionView().setText(ResourceUtils.getString(R.string.activation_error_license_expired));
        }
    }
}
