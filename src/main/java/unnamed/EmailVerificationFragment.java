/*
 * Shows that a verification link was sent to the account's e-mail address and waits for the user
 * to go on. The address comes from accountInfo, which onActivityCreated takes from the UserSession
 * module. Three paths end the page: the resend link sends RESULT_OK with Boolean true through
 * DeviceAdminHelper2.sendResult, while the continue button and the second onResume call both
 * finish it with RESULT_OK through selectPage. reloadOnResume records which resume is which, and
 * it is written to the saved-state bundle so that this count survives recreation. The other
 * overrides pass this page unchanged to DeviceAdminHelper2, FragmentViewFactory or ViewFactory2.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems2.megafon.R;

@AnalyticsName("Antitheft - E-mail Verification")
public class EmailVerificationFragment extends BaseDialogFragment implements AntitheftPage, ViewFactory3, PermissionPage
{
    public UserSession accountInfo;
    /**
     * False until the first onResume sets it; while it is true, the next onResume finishes the
     * page.
     */
    public boolean reloadOnResume;

    private void onResendClicked(View view)
    {
        sendResult(Activity.RESULT_OK, (Boolean) true);
    }

    private void onCancelClicked(View view)
    {
        selectPage(Activity.RESULT_OK);
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("KEY_RELOAD_ON_RESUME", reloadOnResume);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((ActionBarView) getTopBarView()).setTitle(R.string.menu_antitheft);

        ((ButtonBarHost) getBottomBarView()).setRightButtonText(R.string.common_continue);
        ((ButtonBarHost) getBottomBarView()).setRightClickListener((View clicked) -> onCancelClicked(clicked));

        String email = accountInfo.getEmail();
        ((TextView) view.findViewById(R.id.antitheft_verify_email_description)).setText(
                ResourceUtils.getFormattedText(R.string.antitheft_verification_link_description, email)
        );
        view.findViewById(R.id.antitheft_verify_email_action_resend).setOnClickListener(
                (View clicked) -> onResendClicked(clicked)
        );

        LocaleUtils.applyLegacyRtl(view);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        accountInfo = getModule(UserSession.class);

        if (savedInstanceState != null) {
            // The default of false covers a bundle saved without the key, so the next resume only
            // sets the flag and does not finish the page.
            reloadOnResume = savedInstanceState.getBoolean("KEY_RELOAD_ON_RESUME", false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: the page opens and the first onResume finds false, so it sets the flag to true;
        // after a pause and a resume, the second onResume finds true, resets it to false and
        // finishes the page with RESULT_OK.
        if (reloadOnResume) {
            reloadOnResume = false;
            selectPage(Activity.RESULT_OK);
        } else reloadOnResume = true;
    }

    @Override
    public boolean isActive() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public void selectPage(int resultCode) {
        DeviceAdminHelper2.finishWithResult(this, resultCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.antitheft_verify_email;
    }

    @Override
    public void navigateBack() {
        DeviceAdminHelper2.cancel(this);
    }

    @Override
    public void sendResult(int resultCode, Object data) {
        DeviceAdminHelper2.sendResult(this, resultCode, data);
    }

    @Override
    public ViewGroup createView(Context context) {
        return FragmentViewFactory.createView(this, context);
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return FragmentViewFactory.createPresenter(this, context);
    }

    @Override
    public ViewGroup createView2(Context context) {
        return ViewFactory2.createContainer(this, context);
    }

    @Override
    public ButtonBarHost createHolder(Context context) {
        return ViewFactory2.createView(this, context);
    }

    public ViewGroup getTopBarView() {
        return getRootView();
    }

    public ViewGroup getBottomBarView() {
        return getViewGroup();
    }

    @Override
    public void restoreState(Bundle arguments) {
        DeviceAdminHelper2.saveState(this, arguments);
    }

    @Override
    public boolean canNavigateBack() {
        return DeviceAdminHelper2.canHandleBack(this);
    }

    /**
     * The wizard holding this page is its parent fragment.
     */
    @Override
    public Fragment getFragment() {
        return getParentFragment();
    }
}
