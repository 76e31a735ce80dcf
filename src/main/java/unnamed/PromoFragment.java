/*
 * Runs the call-filter setup flow: registerPages maps five string page keys to page factories, and
 * getFirstPageClass names CallFilterFlowContext as the state the flow starts from. When a result
 * arrives, onResult posts its handling to a Handler so that it runs after the current call
 * returns. The handler then closes the current page and, on RESULT_OK, shows the call-filter
 * active page along with a status message.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.quanorix.ems.guipages.viewmodels.NotificationAccessPermissionViewModel;
import com.quanorix.ems2.megafon.R;

public class PromoFragment extends BaseAuthorizationFragment
{
    /**
     * Every result closes the current page first; only Activity.RESULT_OK also opens
     * CallFilterActivePage and reports the status.
     */
    private void onRoleResult(int result)
    {
        getPageHost().getPageStack().getCurrentPage().close();
        if (Activity.RESULT_OK == result)
        {
            getNavigationView().showFragment(new CallFilterActivePage());
            getModule(ScanStatusController.class)
                    .showStatus("Call Filter active", true);
        }
    }

    public static Fragment createCallEnableFragment()
    {
        return StartupWizardPages2.newInstance(WizardSettingsSection.CALL_FILTER_ENABLE);
    }

    public static Fragment createNotificationAccessFragment()
    {
        return GenericPages.newInstance(R.layout.call_filter_grant_notification_access_page,
                NotificationAccessPermissionViewModel.class);
    }

    public static Fragment createCallScreeningFragment()
    {
        return RoleSelectionFragment.newInstance("android.app.role.CALL_SCREENING",
                R.layout.call_filter_grant_call_screening_role_page);
    }

    public static Fragment createCallLogFragment()
    {
        return StartupWizardPages2.newInstance(WizardSettingsSection.CALL_FILTER_CALL_LOG);
    }

    @Override
    public Class<? extends StateContext> getFirstPageClass()
    {
        return CallFilterFlowContext.class;
    }

    @Override
    public void registerPages()
    {
        registerPage("call_filter_introduction", CallFilterIntroductionPage::new);
        registerPage("call_filter_grant_runtime_permissions", PromoFragment::createCallEnableFragment);
        registerPage("call_filter_grant_notification_access_permission", PromoFragment::createNotificationAccessFragment);
        registerPage("call_filter_grant_call_screening_role", PromoFragment::createCallScreeningFragment);
        registerPage("call_filter_grant_call_log_permissions", PromoFragment::createCallLogFragment);
    }

    @Override
    public void onResult(final int requestCode, Object data)
    {
        // onRoleResult compares the requestCode argument with RESULT_OK; new Handler() binds to
        // the looper of the calling thread.
        new Handler().post(() -> onRoleResult(requestCode));
    }
}
