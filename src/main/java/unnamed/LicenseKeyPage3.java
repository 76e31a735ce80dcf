/*
 * License key page that picks the info text under the key from the FeatureToggle state. When the
 * toggle is enabled it shows the renewal description; otherwise it shows the plain key-page
 * description. The view model is obtained in onCreate, before onViewCreated reads it.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

/**
 * Shows license key page. Inherited from LicenseKeyPage, added information about renewal.
 */
public class LicenseKeyPage3 extends LicenseKeyPage {
    /**
     * View model of activation - it provides info about license/activation
     */
    public FeatureToggle viewModel;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView infoTextTextView = view.findViewById(R.id.license_key_info);
        // The toggle is read only here, so the text reflects its state when the view was created
        // and is not updated later.
        int infoTextResourceId = viewModel.isEnabled()
                ? R.string.activation_renew_page_description
                : R.string.activation_key_page_description;

        infoTextTextView.setText(infoTextResourceId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = getViewModel(FeatureToggle.class);
    }
}
