package unnamed;

import android.app.Activity;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.quanorix.ems.guipages.viewmodels.OverlayPermissionViewModel;
import com.quanorix.ems2.megafon.R;

/**
 * Defines a wizard for AppLock feature activation.
 *
 */
public class AppLockPages extends BaseWizardPage
{
    @Override
    public void registerPages()
    {
        // Pages are registered in this order, which the wizard walks through: intro, runtime
        // permissions, overlay, usage stats, then PIN creation.
        registerPage("app_lock_introduction", AppLockIntroFragment::new);
        registerPage("app_lock_grant_runtime_permissions", AppLockPages::createIntruderAlertPage);
        registerPage("app_lock_grant_overlay_permission", AppLockPages::createOverlayPermissionPage);
        registerPage("app_lock_grant_usage_stats_permission", AppLockPages::createUsageStatsPermissionPage);
        registerPage("app_lock_create_pin", CreatePinFragment::new);
    }

    @Override
    public void handleResult(int resultId, Object resultData)
    {
        // Posting defers the result handling to a later turn of the looper, so the page stack is
        // not edited while the current result callback is still running.
        new Handler().post(() -> onPinResult(resultId));
    }

    private void onPinResult(int resultId)
    {
        // The wizard pages are cleared whatever the result, so a cancelled PIN setup also leaves
        // the wizard.
        getPageHost().getPageStack().edit().popAll();
        // Only a successful result opens the AppLock page and shows the active status.
        if (Activity.RESULT_OK == resultId)
        {
            getPageHost().showPage(new AppLockFragment());
            getController(ScanStatusController.class).showStatus("AppLock active", true);
        }
    }

    @Override
    public ActionRequest getPageState()
    {
        return ActionRequest.USER;
    }

    @Override
    public Class<? extends BaseFragmentHost> getPageClass() {
        return MainNavigator.class;
    }

    /**
     * Factories are static so they can be passed as method references to registerPage.
     */
    public static Fragment createIntruderAlertPage() {
        return RuntimePermissionsPage.newInstance(WizardSettingsSection.APP_LOCK_INTRUDER_ALERT);
    }
    public static Fragment createOverlayPermissionPage(){
        return OverlayPermissionPage.newInstance(R.layout.app_lock_grant_overlay_permission_page,
                OverlayPermissionViewModel.class);
    }
    public static Fragment createUsageStatsPermissionPage(){
        return PermissionPageFragment.newInstance(R.layout.app_lock_grant_usage_stats_permission_page,
                UsageStatsPermissionFragment.class);
    }
}
