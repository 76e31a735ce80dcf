/*
 * Startup wizard page shown while work is in progress. Once the view exists, it turns the header
 * image into an animated preloader, shows please-wait text, and hides both navigation buttons so
 * the user cannot step back or forward.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class WaitScreen extends StartupWizardBasePage {

    public final void hideNavigationButtons() {
        ((ButtonBarHost) getButtonBar()).setRightButtonVisible(false);
        ((ButtonBarHost) getButtonBar()).setLeftButtonVisible(false);
    }

    public final void showPreloader() {
        // Caps the header image at the icon size in both directions, so the preloader drawable is
        // not drawn at the header's usual size.
        getHeaderImage().setMaxWidth(ResourceUtils.getDimensionPixelSize(R.dimen.menu_item_icon_size));
        getHeaderImage().setMaxHeight(ResourceUtils.getDimensionPixelSize(R.dimen.menu_item_icon_size));
        getHeaderImage().setImageDrawable(ResourceUtils.getDrawable(R.drawable.preloader_small));
        getHeaderImage().setVisibility(View.VISIBLE);
        // Called after the drawable is set and made visible, so the animation runs on the
        // preloader image.
        AnimationUtils2.startAnimatedImage(getHeaderImage());

        getTitleView().setText(R.string.common_please_wait);
        getDescriptionView().setText(ResourceUtils.getString(R.string.common_can_take_few_moments));
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated so the header, title, description and button bar views
        // already exist.
        showPreloader();
        hideNavigationButtons();
    }
}
