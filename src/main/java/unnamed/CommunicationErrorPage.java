/*
 * Startup-wizard page shown for a communication error. onViewCreated first lets the base page
 * build its views. It then fills the header image, title and description, leaves only the right
 * button visible with the retry label, and applies legacy RTL layout. A right click runs the base
 * handling and then calls showTitleRes(3).
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class CommunicationErrorPage extends StartupWizardBasePage {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showCommunicationError();
        configureRetryButtons();
        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public void onRightClicked() {
        super.onRightClicked();
        showTitleRes(3);
    }

    /**
     * The left button is hidden, so retry is the only choice offered.
     */
    public final void configureRetryButtons() {
        ((ButtonBarHost) getBottomBarHost()).setRightButtonText(ResourceUtils.getString(R.string.common_retry));
        ((ButtonBarHost) getBottomBarHost()).setRightButtonVisible(true);
        ((ButtonBarHost) getBottomBarHost()).setLeftButtonVisible(false);
    }

    public final void showCommunicationError() {
        // The same icon-size dimension bounds both width and height, which keeps the error image
        // square.
        getHeaderImage().setMaxWidth(ResourceUtils.getDimension(R.dimen.menu_item_icon_size));
        getHeaderImage().setMaxHeight(ResourceUtils.getDimension(R.dimen.menu_item_icon_size));
        getHeaderImage().setImageDrawable(ResourceUtils.getDrawable(R.drawable.validation_error));
        getHeaderImage().setVisibility(View.VISIBLE);
        getTitleView().setText(ResourceUtils.getString(R.string.common_communication_error));
        // The description is the detail string with the number in parentheses, so "Detail" becomes
        // "Detail (100000)".
        getDescriptionView().setText(StringUtils.format("%s (%d)", ResourceUtils.getString(R.string.common_communication_error_detail), 100000));
    }
}
