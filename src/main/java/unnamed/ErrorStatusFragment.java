/*
 * Shows an error page in the startup wizard. It displays a risk icon bounded to a fixed size and
 * picks the title and description from the error code in the arguments. The page offers only a
 * retry button, which reports result 3 with no data.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class ErrorStatusFragment extends StartupWizardBasePage {

    /**
     * Returns -1 when the key is absent; the arguments themselves must not be null.
     */
    public final long getErrorCode() {
        final Bundle args = getArguments();
        return args.getLong("error_code", -1);
    }

    private void onRightClick(View v) {
        sendResult(3, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Width and height share one dimension, so the icon stays within a square bound.
        getHeaderImage().setMaxWidth(getResources().getDimensionPixelSize(R.dimen.application_list_icon_size));
        getHeaderImage().setMaxHeight(getResources().getDimensionPixelSize(R.dimen.application_list_icon_size));
        getHeaderImage().setImageDrawable(ResourceUtils.getDrawable(R.drawable.home_status_icon_security_risk));
        getHeaderImage().setVisibility(View.VISIBLE);

        long errorCode = getErrorCode();
        // Codes above 100000 get their text from ErrorMessages. For example, 100001 goes there,
        // while 100000 falls to the int branch and gets the generic message.
        if (errorCode > 100000) {
            getTitleView().setText(ErrorMessages.getTitle(errorCode));
            getDescriptionView().setText(ErrorMessages.getDescription(errorCode));
        } else {
            int intCode = (int) errorCode;
            // Only code 1 means no connection. Every other value here, including the default -1,
            // shows the communication error.
            if (intCode == 1) {
                getTitleView().setText(R.string.common_no_internet_connection);
                getDescriptionView().setText(R.string.common_check_internet_connection);
            } else {
                //fall back to common error message
                getTitleView().setText(ResourceUtils.getString(R.string.common_communication_error));
                getDescriptionView().setText(ResourceUtils.getString(R.string.common_communication_error_detail));
            }
        }
        ((ButtonBarHost) getButtonBar()).setRightButtonText(R.string.common_retry);
        ((ButtonBarHost) getButtonBar()).setRightClickListener(this::onRightClick);
        ((ButtonBarHost) getButtonBar()).setLeftButtonVisible(false);
    }
}
