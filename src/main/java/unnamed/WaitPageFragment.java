/*
 * Startup wizard page shown while a startup process runs. When the view is created it shows an
 * animated loader as the header image, a title chosen from the running-process-type argument and a
 * "can take a few moments" description, then hides both navigation buttons. The back button is
 * turned off as well, so the page offers no way to move through the wizard.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

/**
 * Wait page shown while a startup process is running.
 */
public class WaitPageFragment extends StartupWizardBasePage {

    /**
     * hide navigation buttons
     */
    private void hideNavigationButtons() {
        ((ButtonBarHost) getButtonBar()).setRightButtonVisible(false);
        ((ButtonBarHost) getButtonBar()).setLeftButtonVisible(false);
    }

    /**
     * set loader as icon, and set "can take few moments" text into description sub-title
     */
    private void showLoader() {
        // Width and height limits are set before the drawable, so the loader is capped at the
        // loader icon size.
        getHeaderImage().setMaxWidth(ResourceUtils.getDimension(R.dimen.loader_indicator_icon_size));
        getHeaderImage().setMaxHeight(ResourceUtils.getDimension(R.dimen.loader_indicator_icon_size));
        getHeaderImage().setImageDrawable(ResourceUtils.getDrawable(R.drawable.preloader_big));
        getHeaderImage().setVisibility(View.VISIBLE);
        AnimationUtils2.startAnimatedImage(getHeaderImage());
        getTitleView().setText(getRunningProcessTitle());
        getDescriptionView().setText(ResourceUtils.getString(R.string.common_can_take_few_moments));
    }

    /**
     * @return string id according to the "BUNDLE_KEY_RUNNING_PROCESS_TYPE" argument value
     */
    public final int getRunningProcessTitle() {
        // requireArguments needs an arguments bundle to be set; if the key is missing, the value
        // 100 is used and falls to the default case.
        int runningProcessType = requireArguments().getInt("BUNDLE_KEY_RUNNING_PROCESS_TYPE", 100);

        // For example, 101 gives the version-checking title, 102 the activation title, and 100 or
        // any other value the "please wait" title.
        switch (runningProcessType) {
            case 101:
                return R.string.version_checking;
            case 102:
                return R.string.activation_state_activation;
            default:
                return R.string.common_please_wait;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.startup_wizard_base_page_center;
    }

    @Override
    public boolean showBackButton() {
        return false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showLoader();
        hideNavigationButtons();
        LocaleUtils.applyLegacyRtl(view);
    }
}
