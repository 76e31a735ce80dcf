/*
 * Displays a disconnect dialog page inside a wizard and reports the user's email and password back
 * as its result. onCreate fetches the shared view model, which onViewCreated then reads for the
 * email, so the fragment lifecycle order matters here. Pressing the right button sends RESULT_OK
 * with a StringPair2 of that email and the password text. When the view model is not activated,
 * the credentials layout is shown, and the right button's enabled state is bound to password
 * validation. The remaining overrides hand off to DeviceAdminHelper2 and the view factory helpers,
 * passing this page.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanorix.ems.gui.aura.custom_views.AuraEditText;
import com.quanorix.ems2.megafon.R;

/**
 * Page that provides the disconnection from mEset
 */
public class DisconnectInfoPage extends BaseDialogFragment
        implements AntitheftPage, ViewFactory3, PermissionPage {

    /**
     * Assigned in onCreate; onViewCreated reads it without a null check, so it depends on onCreate
     * having run first.
     */
    public MyEsetViewModel viewModel;
    /**
     * Holds the password validator that drives the right button's enabled state; filled and
     * started only in the not-activated branch of onViewCreated.
     */
    public final ActionQueue subscriptions = new ActionQueue();
    public AuraEditText passwordField;

    /**
     * The email was captured when the view was created, while the password is read from the field
     * at the moment of the click.
     */
    private void submitDisconnect(String email, View disconnectButton) {
        sendResult(Activity.RESULT_OK, new StringPair2(email, passwordField.getText().toString()));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        passwordField = view.findViewById(R.id.password);

        ((ActionBarView) getContentContainer()).setTitle(R.string.myeset_actionbar_title);

        // Read once here and captured by the click listener, so later changes to the view model's
        // email do not reach the result.
        String email = (String) viewModel.getEmail().getValue();

        ((ButtonBarHost) getButtonBar()).setRightButtonText(R.string.myeset_disconnect);
        ((ButtonBarHost) getButtonBar()).setRightClickListener(
                v -> submitDisconnect(email, v));

        // When activated, no validator is bound, so the right button keeps whatever enabled state
        // it already had.
        if (!viewModel.isActivated()) {
            //Is not activated, show login box
            View credentialsLayout = view.findViewById(R.id.credentials_layout);
            credentialsLayout.setVisibility(View.VISIBLE);
            AuraEditText emailField = credentialsLayout.findViewById(R.id.email);
            emailField.setText(email);

            // The validator is added and the button setter bound before start, so the button is
            // driven by validation from the start.
            subscriptions.add(new TextInputField(passwordField, EmailValidator.PASSWORD));
            subscriptions.bind(((ButtonBarHost) getButtonBar()).getRightButton()::setEnabled);
            subscriptions.start();
        }
        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = getViewModel(MyEsetViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.myeset_disconnect_info_page;
    }

    // Delegate methods
    @Override
    public boolean isActive() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public void selectPage(int resultCode) {
        DeviceAdminHelper2.finishWithResult(this, resultCode);
    }

    @Override
    public void navigateBack() {
        DeviceAdminHelper2.cancel(this);
    }

    @Override
    public void sendResult(int resultCode, Object result) {
        DeviceAdminHelper2.sendResult(this, resultCode, result);
    }

    @Override
    public ViewGroup createView(android.content.Context context) {
        return FragmentViewFactory.createView(this, context);
    }

    @Override
    public ActionBarView createPresenter(android.content.Context context) {
        return FragmentViewFactory.createPresenter(this, context);
    }

    @Override
    public ViewGroup createView2(android.content.Context context) {
        return ViewFactory2.createContainer(this, context);
    }

    @Override
    public ButtonBarHost createHolder(android.content.Context context) {
        return ViewFactory2.createView(this, context);
    }

    public ViewGroup getContentContainer() {
        return FragmentViewAccessor.getView(this);
    }

    public ViewGroup getButtonBar() {
        return ViewGroupUtils.getViewGroup(this);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        DeviceAdminHelper2.saveState(this, savedInstanceState);
    }

    /**
     * The wizard holding this page is its parent fragment.
     */
    @Override
    public Fragment getFragment() {
        return getParentFragment();
    }

    @Override
    public boolean canNavigateBack() {
        return DeviceAdminHelper2.canHandleBack(this);
    }
}
