/*
 * Sets up the banking protection intro page: after the base page builds the view, it sets the
 * action bar title and help page, fills in the inherited image, headline and description, and
 * enables banking protection in the ProtectionSettingsStore component. The link action attaches
 * child fragment 0 through the Navigator singleton, and the enable action only navigates back.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quanorix.ems.reporting.firstdive.FirstDive;
import com.quanorix.ems2.megafon.R;

/**
 * Intro page for the banking protection feature.
 */
@FirstDive("Payment Protection intro")
public class BankingProtectionIntroFragment extends PlaceholderFeaturePage implements AntitheftPage {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((ActionBarView) getActionBarView()).setTitle(R.string.banking_protection_label);
        ((ActionBarView) (getActionBarView())).setHelpPage(PaymentProtectionMenu.helpPage);

        setImageRes(R.drawable.banking_protection_feature_icon);
        setHeadlineRes(R.string.banking_protection_feature_title);
        setDescriptionRes(R.string.banking_protection_feature_description);


        ProtectionSettingsStore protectionSettingsStore = getComponent(ProtectionSettingsStore.class);
        // Enabling happens each time the view is created, before the user triggers either action;
        // onEnableAction does not enable anything itself.
        protectionSettingsStore.enable(ProtectionType.BANKING_PROTECTION);
        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public void onLinkAction() {
        Navigator.getInstance().attachChildFragment(this, 0);
    }

    @Override
    public void onEnableAction() {
        navigateBack();
    }
}
