/*
 * Shows an account sign-in problem page inside a dialog fragment. onViewCreated fills a
 * description from the fragment arguments, wires a learn-more link to the browser, and sets up the
 * shared button bar so that its only button closes the page with result 0. The other overrides
 * pass each call straight to static helpers with this fragment as the argument, so back handling,
 * state saving, events and view creation are done in those helpers.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class AccountProblemFragment extends BaseDialogFragment implements AntitheftPage, ViewFactory3, PermissionPage {

    /**
     * Static so that the link listener can call it. The clicked view is ignored, and the page view
     * only supplies the Context used to open a URI read from a string resource.
     */
    public static void openLearnMoreLink(View view, View clickedView) {
        BrowserUtils.openUri(view.getContext(), Uri.parse(ResourceUtils.getString(R.string.eset_home_address)));
    }

    /**
     * Handler for the right button: result code 0 goes to showMessage, which finishes the page
     * through DeviceAdminHelper2.
     */
    private void onRetryClicked(View view) {
        showMessage(0);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // requireArguments throws if the fragment was created without arguments. A missing error
        // type gives null here, which selects the second description string below; a missing email
        // is formatted as an empty string.
        GoogleSignInFragment.SignInAction signInAction = (GoogleSignInFragment.SignInAction) requireArguments().getSerializable("key_account_error_type");
        String email = requireArguments().getString("key_account_email", "");
        ((TextView) view.findViewById(R.id.account_problem_description)).setText(ResourceUtils.formatString(signInAction == GoogleSignInFragment.SignInAction.GO_TO_ESET_HOME ? R.string.email_associated_go_to_eset_home : R.string.email_associated_learn_more, email));
        view.findViewById(R.id.learn_more).setOnClickListener(clickedView -> openLearnMoreLink(view, clickedView));
        ((ButtonBarHost) getButtonBar()).setLeftButtonVisible(false);
        ((ButtonBarHost) getButtonBar()).setRightButtonVisible(true);
        ((ButtonBarHost) getButtonBar()).setRightButtonText(R.string.back_to_login);
        ((ButtonBarHost) getButtonBar()).setRightClickListener(clickedView -> onRetryClicked(clickedView));
    }

    @Override
    public boolean consumesBack() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public void createPresenter() {
        DeviceAdminHelper2.cancel(this);
    }

    public ViewGroup getButtonBar() {
        return ViewGroupUtils.getViewGroup(this);
    }

    public ViewGroup getContentView() {
        return FragmentViewAccessor.getView(this);
    }

    @Override
    public boolean isNavigationLocked() {
        return DeviceAdminHelper2.canHandleBack(this);
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return FragmentViewFactory.createPresenter(this, context);
    }

    @Override
    public ViewGroup createView(Context context) {
        return FragmentViewFactory.createView(this, context);
    }

    @Override
    public ButtonBarHost createHolder(Context context) {
        return ViewFactory2.createView(this, context);
    }

    @Override
    public void onEvent(int i, Object obj) {
        DeviceAdminHelper2.sendResult(this, i, obj);
    }

    @Override
    public void saveState(Bundle bundle) {
        DeviceAdminHelper2.saveState(this, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_authorization_problem;
    }

    @Override
    public void showMessage(int i) {
        DeviceAdminHelper2.finishWithResult(this, i);
    }

    @Override
    public ViewGroup createView2(Context context) {
        return ViewFactory2.createContainer(this, context);
    }
}
