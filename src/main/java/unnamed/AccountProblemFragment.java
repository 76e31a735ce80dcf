package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

/**
 * Dialog that shows an account sign-in problem for an email address, with a learn-more link and a
 * back-to-login button.
 */
public class AccountProblemFragment extends BaseDialogFragment implements AntitheftPage, ViewFactory3, PermissionPage {

    public static void openLearnMoreLink(View view, View clickedView) {
        BrowserUtils.openUri(view.getContext(), Uri.parse(ResourceUtils.getString(R.string.eset_home_address)));
    }

    /**
     * The retry button only shows message 0 and does not restart sign-in here.
     */
    private void onRetryClicked(View view) {
        showMessage(0);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Both arguments come from the fragment's arguments. A missing email shows as an empty
        // string.
        GoogleSignInFragment.SignInAction signInAction = (GoogleSignInFragment.SignInAction) requireArguments().getSerializable("key_account_error_type");
        String email = requireArguments().getString("key_account_email", "");
        ((TextView) view.findViewById(R.id.account_problem_description)).setText(ResourceUtils.formatString(signInAction == GoogleSignInFragment.SignInAction.GO_TO_ESET_HOME ? R.string.email_associated_go_to_eset_home : R.string.email_associated_learn_more, email));
        // The learn-more link opens the home address from string resources in a browser.
        view.findViewById(R.id.learn_more).setOnClickListener(clickedView -> openLearnMoreLink(view, clickedView));
        ((ButtonBarHost) getButtonBar()).setLeftButtonVisible(false);
        ((ButtonBarHost) getButtonBar()).setRightButtonVisible(true);
        ((ButtonBarHost) getButtonBar()).setRightButtonText(R.string.back_to_login);
        ((ButtonBarHost) getButtonBar()).setRightClickListener(clickedView -> onRetryClicked(clickedView));
    }

    @Override
    public boolean consumesBack() {
        return FragmentDefaults.consumesBack(this);
    }

    @Override
    public void createPresenter() {
        FragmentDefaults.createPresenter(this);
    }

    @Override
    public ViewGroup getButtonBar() {
        return ViewGroupUtils.getViewGroup(this);
    }

    @Override
    public ViewGroup getContentView() {
        return FragmentViewAccessor.getView(this);
    }

    @Override
    public boolean isNavigationLocked() {
        return FragmentDefaults.isNavigationLocked(this);
    }

    @Override
    public ActionBarView newView(Context context) {
        return FragmentViewFactory.createActionBar(this, context);
    }

    @Override
    public ViewGroup newWideView(Context context) {
        return FragmentViewFactory.createContainer(this, context);
    }

    @Override
    public ButtonBarHost newButtonBar(Context context) {
        return ViewFactory2.createView(this, context);
    }

    @Override
    public void onEvent(int i, Object obj) {
        FragmentDefaults.onEvent(this, i, obj);
    }

    @Override
    public void saveState(Bundle bundle) {
        FragmentDefaults.saveState(this, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_authorization_problem;
    }

    @Override
    public void showMessage(int i) {
        FragmentDefaults.showMessage(this, i);
    }

    @Override
    public ViewGroup newButtonBarContainer(Context context) {
        return ViewFactory2.createContainer(this, context);
    }
}
