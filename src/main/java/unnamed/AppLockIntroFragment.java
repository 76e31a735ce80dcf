package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quanorix.ems.reporting.firstdive.FirstDive;
import com.quanorix.ems2.megafon.R;

@FirstDive("AppLock intro")
public class AppLockIntroFragment extends PlaceholderFeaturePage implements AntitheftPage {
    /**
     * Records that the AppLock intro was shown once the page has been created.
     */
    @Override
    public void onPostCreate(@Nullable Bundle bundle) {
        super.onPostCreate(bundle);
        getComponent(ProtectionSettingsStore.class).notifyIntroShown(ProtectionType.APPLOCK);
    }

    @Override
    public void onEnableAction() {
        onBack();
    }

    @Override
    public void onLinkAction() {
        Navigator.getInstance().openPage(this, 0);
    }

    @Override
    public void setupView(View view, @Nullable Bundle bundle) {
        // The header view is cast to ActionBarView, so this page needs a header of that type.
        super.setupView(view, bundle);
        ((ActionBarView) getHeaderView()).setTitle(R.string.app_lock_feature);
        ((ActionBarView) getHeaderView()).setHelpPage(HelpLinks.appLockHelp);

        setImageRes(R.drawable.enable_applock);
        setHeadlineRes(R.string.app_lock_keep_your_privacy);
        setDescriptionRes(R.string.app_lock_description_learn_more);

        // Localizes after all texts are set, so the resources assigned above are covered.
        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public boolean isNavigable() {
        return DeviceAdminHelper2.canHandleBack(this);
    }

    @Override
    public void showMessage(int i) {
        DeviceAdminHelper2.finishWithResult(this, i);
    }

    @Override
    public void onBack() {
        DeviceAdminHelper2.cancel(this);
    }

    @Override
    public void dispatchResult(int i, Object obj) {
        DeviceAdminHelper2.sendResult(this, i, obj);
    }

    @Override
    public void restoreState(Bundle bundle) {
        DeviceAdminHelper2.saveState(this, bundle);
    }

    @Override
    public boolean isActive() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }
}
