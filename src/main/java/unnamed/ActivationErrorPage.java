/*
 * Shows an activation failure as a wizard page. The error code from the page arguments picks the
 * header, title and description texts. The single right-hand Retry button closes the page with a
 * result code that depends on the same error code.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class ActivationErrorPage extends StartupWizardBasePage {
	public final long getErrorCode() {
		// Returns -1 when no code was passed, and -1 falls through to the default
		// communication-error texts.
		return getPageArguments().getLong("error_code", -1L);
	}

	@Override
	public void onPageViewCreated(View view, @Nullable Bundle bundle) {
		super.onPageViewCreated(view, bundle);
		((ActionBarView) getActionBarView()).setTitle(R.string.myeset_actionbar_title);
		getHeaderImage().setMaxWidth(ResourceUtils.getDimensionPixelSize(R.dimen.menu_item_icon_size));
		getHeaderImage().setMaxHeight(ResourceUtils.getDimensionPixelSize(R.dimen.menu_item_icon_size));
		getHeaderImage().setImageDrawable(ResourceUtils.getDrawable(R.drawable.validation_error));
		getHeaderImage().setVisibility(View.VISIBLE);
		long errorCode = getErrorCode();
		// Codes above 100000 take both texts from ErrorMessages, and smaller codes are matched
		// below. For example, 1 shows the no-connection texts, 183 the license-expired texts, and
		// any other value, including the -1 default, the generic communication error.
		if (errorCode > 100000) {
			getTitleView().setText(ErrorMessages.getTitle(Long.valueOf(errorCode)));
			getDescriptionView().setText(ErrorMessages.getDescription(Long.valueOf(errorCode)));
		} else {
			// The switch on int works because this branch only sees codes of 100000 or less.
			switch ((int) errorCode) {
				case 1:
					getTitleView().setText(R.string.common_no_internet_connection);
					getDescriptionView().setText(R.string.common_check_internet_connection);
					break;
				case 20:
					getTitleView().setText(ResourceUtils.getString(R.string.activation_error_imsi_not_allowed));
					getDescriptionView().setText(ResourceUtils.getString(R.string.activation_error_imsi_not_allowed_detail));
					break;
				case 183:
					getTitleView().setText(ResourceUtils.getString(R.string.status_license_expired));
					getDescriptionView().setText(ResourceUtils.getString(R.string.activation_error_license_expired));
					break;
				default:
					getTitleView().setText(ResourceUtils.getString(R.string.common_communication_error));
					getDescriptionView().setText(ResourceUtils.getString(R.string.common_communication_error_detail));
					break;
			}

		}
		((ButtonBarHost) getButtonBar()).setRightButtonText(R.string.common_retry);
		((ButtonBarHost) getButtonBar()).setRightClickListener(this::onRightClick);
		((ButtonBarHost) getButtonBar()).setLeftButtonVisible(false);
		LocaleUtils.applyLegacyRtl(view);
	}

	private void onRightClick(View view) {
		retryOrClose();
	}

	public final void retryOrClose() {
		// One specific code closes the page with 0. Every other code closes it with 3, so the
		// Retry button returns 3 for all other failures.
		if (getErrorCode() == 542183426L) {
			closeWithCode(0);
		} else {
			closeWithCode(3);
		}
	}
}
