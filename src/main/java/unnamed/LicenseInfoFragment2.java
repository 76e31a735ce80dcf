/*
 * License information page. The view model obtained in onCreate drives populateViews, which runs
 * again each time the view model reports a license update while the view exists. Moving on opens
 * the license key page.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class LicenseInfoFragment2 extends LicensePageFragment {

    public LicenseInfoViewModel viewModel;

    /**
     * The update payload is not used, and the views are rebuilt from the view model.
     */
    private void onLicenseUpdated(View view, Void lp) {
        populateViews(view);
    }

    /**
     * Visibility 0 shows the information container and 8 hides the trial activation item. An
     * expired license shows the fixed expired text instead of the license description.
     */
    @Override
    public void populateViews(View view) {
        super.populateViews(view);

        ViewGroup informationTextContainer = (ViewGroup) view.findViewById(R.id.information_text_container);
        informationTextContainer.setVisibility(0);
        TextView info = (TextView) informationTextContainer.findViewById(R.id.primary_info);

        if (!viewModel.isExpired()) {
            info.setText(viewModel.getLicenseDescription());
        } else {
            info.setText(R.string.status_license_expired);
        }
        TextView publicLicenseId = (TextView) view.findViewById(R.id.public_license_id);
        publicLicenseId.setText(ResourceUtils.format(R.string.common_license_public_id, viewModel.getPublicId()));
        view.findViewById(R.id.item_trial_activation).setVisibility(8);
    }

    @Override
    public void openNextScreen() {
        getNavigationView().showFragment(new LicenseKeyPage2());
    }

    @Override
    public void onStopped() {
    }

    /**
     * Observing with the view lifecycle owner ties updates to this view, so the captured view is
     * refilled only while it exists.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.getLicenseUpdates().observe(getViewLifecycleOwner(), lp -> onLicenseUpdated(view, lp));
    }

    /**
     * The view model must be assigned here, before onViewCreated and populateViews read it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = getViewModel(LicenseInfoViewModel.class);
    }
}
