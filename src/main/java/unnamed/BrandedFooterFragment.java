/*
 * Partner license fragment whose view, once the parent's onViewCreated has run, shows the footer
 * branding view held in its layout.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

public class BrandedFooterFragment extends PartnerLicenseFragment {
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(com.quanorix.ems2.megafon.R.id.footer_branding).setVisibility(View.VISIBLE);
    }
}
