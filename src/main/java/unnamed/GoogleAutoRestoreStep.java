/*
 * Wizard page offering to restore data. After the base view is created, it fills the title and
 * description texts and bolds the detail view. It then labels the right button restore and the
 * left button skip, and applies legacy RTL handling to the view.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

/**
 * Restore data wizard page.
 */
public class GoogleAutoRestoreStep extends StartupWizardBasePage {

    @Override
    public void onRightClicked() {
        // The restore button passes +1 and the skip button -1 to showTitleRes; what the offset
        // selects is handled there.
        showTitleRes(1);
    }

    @Override
    public void onLeftClicked() {
        showTitleRes(-1);
    }

    public final void setupButtons() {
        ((ButtonBarHost) getButtonBar()).setRightButtonText(StringResources.get(R.string.common_restore));
        ((ButtonBarHost) getButtonBar()).setLeftButtonText(StringResources.get(R.string.common_skip));
    }

    public final void setupTexts() {
        getTitleView().setText(StringResources.get(R.string.restore_data));
        getDescriptionView().setText(StringResources.get(R.string.restore_data_description));

        // Only the detail view's typeface is set; its text is not set here.
        getDetailView().setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Base setup runs first so the title, description, detail and button bar exist before they
        // are filled.
        super.onViewCreated(view, savedInstanceState);
        setupTexts();
        setupButtons();
        LocaleUtils.applyLegacyRtl(view);
    }
}
