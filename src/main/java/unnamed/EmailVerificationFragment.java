/*
 * A dialog page step that tells the user a verification link was sent to their e-mail and lets
 * them resend it or continue. Resend returns RESULT_OK with true as data. Continue, and a return
 * to the page after leaving it, both finish with RESULT_OK and no data. The reloadOnResume flag is
 * kept across recreation through the instance state and tells a first resume from a later one.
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

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems2.megafon.R;

@AnalyticsName("Antitheft - E-mail Verification")
public class EmailVerificationFragment extends BaseDialogFragment implements PageFlowStep, ViewFactory3, ButtonBarPage
{
    /**
     * Looked up in onActivityCreated; onViewCreated reads the e-mail from it, so it must be
     * non-null by then.
     */
    public UserSession accountInfo;
    /**
     * False until the first onResume, then true; a later onResume sees true and finishes the step.
     */
    public boolean reloadOnResume;

    private void onResendClicked(View view)
    {
        // Unlike continue, this goes through sendResult and carries data (true) along with
        // RESULT_OK.
        sendResult(Activity.RESULT_OK, (Boolean) true);
    }

    private void onCancelClicked(View view)
    {
        // Bound to the right bottom button; finishes the step with RESULT_OK and no data.
        showResult(Activity.RESULT_OK);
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
            // Defaults to false when the key is missing, which makes the next resume count as the
            // first.
            reloadOnResume = savedInstanceState.getBoolean("KEY_RELOAD_ON_RESUME", false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: opening the page, the first resume sets the flag to true. Leaving and returning
        // triggers a second resume, which clears the flag and finishes the step with RESULT_OK.
        // After recreation, a saved true value makes the first resume finish at once.
        if (reloadOnResume) {
            reloadOnResume = false;
            showResult(Activity.RESULT_OK);
        } else reloadOnResume = true;
    }

    @Override
    public boolean handleBackPressed() {
        return PageFlowStepDefaults.handleBackPressed(this);
    }

    @Override
    public void showResult(int resultCode) {
        PageFlowStepDefaults.showResult(this, resultCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.antitheft_verify_email;
    }

    @Override
    public void closeStep() {
        PageFlowStepDefaults.closeStep(this);
    }

    @Override
    public void sendResult(int resultCode, Object data) {
        PageFlowStepDefaults.sendResult(this, resultCode, data);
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
    public ViewGroup createBottomBarContainer(Context context) {
        return ButtonBarPageDefaults.createBottomBarContainer(this, context);
    }

    @Override
    public ButtonBarHost createButtonBar(Context context) {
        return ButtonBarPageDefaults.createButtonBar(this, context);
    }

    @Override
    public ViewGroup getTopBarView() {
        return TopBarHostDefaults.getTopBarView(this);
    }

    @Override
    public ViewGroup getBottomBarView() {
        return BottomBarHostDefaults.getBottomBarView(this);
    }

    @Override
    public void setStepArguments(Bundle arguments) {
        PageFlowStepDefaults.setStepArguments(this, arguments);
    }

    @Override
    public boolean handleNavigateUp() {
        return PageFlowStepDefaults.handleNavigateUp(this);
    }
}
