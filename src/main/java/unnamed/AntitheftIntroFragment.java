/*
 * Introductory page for the antitheft feature, built on PlaceholderFeaturePage. onCreate records
 * antitheft as the active protection feature, and onViewCreated fills in the toolbar title, help
 * page, image, headline and description. The enable action routes through activate. Activate,
 * together with the error, result, state, help and back hooks, delegates to DeviceAdminHelper2
 * with this fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.reporting.firstdive.FirstDive;
import com.quanorix.ems2.megafon.R;

@FirstDive("Antitheft intro")
@AnalyticsName("Antitheft - Introduction")
public class AntitheftIntroFragment extends PlaceholderFeaturePage implements AntitheftPage {

    @Override
    public void onEnableAction() {
        // Enabling goes through activate, so any change to activate also changes what the enable
        // action does.
        activate();
    }

    @Override
    public void onLinkAction() {
        Navigator.getInstance().openPage(this, 0);
        getModule(EventDispatcher.class).notifyUpdate("Antitheft - Learn More");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ActionBarView) getToolbar()).setTitle(R.string.menu_antitheft);
        ((ActionBarView) getToolbar()).setHelpPage(HelpPages.ANTITHEFT);
        setImageRes(R.drawable.enable_antitheft);
        setHeadlineRes(R.string.antitheft_feature_header);
        setDescriptionRes(R.string.antitheft_description_learn_more);
        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, including recreation from a saved state, so the active feature
        // is set back to antitheft each time this page is built.
        getModule(ProtectionSettingsStore.class).setActiveFeature(ProtectionType.ANTITHEFT);
    }

    @Override
    public boolean isHelpAvailable() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public void showError(int errorRes) {
        DeviceAdminHelper2.finishWithResult(this, errorRes);
    }

    @Override
    public void activate() {
        DeviceAdminHelper2.cancel(this);
    }

    @Override
    public void onResultChanged(int requestCode, Object data) {
        DeviceAdminHelper2.sendResult(this, requestCode, data);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        DeviceAdminHelper2.saveState(this, savedInstanceState);
    }

    @Override
    public boolean hasExtras() {
        return DeviceAdminHelper2.canHandleBack(this);
    }
}
