/*
 * Antitheft sign-in page shown as a dialog fragment inside a wizard. onCreate resolves two account
 * stores. onViewCreated then fills the email field from saved state, arguments or those stores,
 * wires the create-account and reset-password links, sets the toolbar title, and makes the right
 * button the sign-in button, gated by field validation. Sign-in and create-account clicks store
 * the email through restoreState and report to the wizard through sendResult, with codes 5 and 6.
 * The remaining interface methods delegate to DeviceAdminHelper2 or the view factories.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.gui.aura.custom_views.AuraEditText;
import com.quanorix.ems.reporting.firstdive.FirstDive;
import com.quanorix.ems2.megafon.R;

@AnalyticsName("Antitheft - Log In")
@FirstDive("Antitheft login")
public class EisLogInPage extends BaseDialogFragment implements AntitheftPage, ViewFactory3, PermissionPage {

    public AccountHelper settingsStore;
    public UserSession accountStore;

    public AuraEditText emailField;
    public AuraEditText passwordField;

    public final ActionQueue lifecycleCallbacks = new ActionQueue();

    /**
     * The result is sent even when the email is blank; only the email-storing step is skipped
     * then.
     */
    private void onSignInClicked(View view) {
        String email = emailField.getText().toString();
        String password = passwordField.getText().toString();

        if (!StringUtils.isBlank(email)) {
            openLogIn(email);
        }

        StringPair2 emailPassword = new StringPair2(email, password);

        sendResult(5, emailPassword);
    }

    /**
     * One listener serves both links and branches on the view id; any other id does nothing.
     * Create-account reports code 6 with the email string alone, while reset-password only opens a
     * web page and sends no result.
     */
    private void onLinkClicked(View view) {
        int targetId = view.getId();
        if (targetId == R.id.antitheft_log_in_create_account_link) {
            String email = emailField.getText().toString();

            if (!StringUtils.isBlank(email)) {
                openLogIn(email);
            }

            sendResult(6, email);
        } else if (targetId == R.id.antitheft_log_in_reset_password_link) {
            String requestedUrl = "https://accounts.example/lostpassword";

            IntentLauncher.openWebUrl(requestedUrl);
        }
    }

    /**
     * Moves focus to the password only when an email is already filled in, so a user with a
     * remembered email lands on the password field.
     */
    private void focusPassword() {
        if (emailField.getText().length() > 0) {
            passwordField.requestFocus();
        }
    }

    /**
     * Prefers the email from UserSession and falls back to AccountHelper when that one is blank.
     */
    public final String getDefaultEmail() {
        String lastEmail = accountStore.getEmail();

        if (StringUtils.isBlank(lastEmail)) {
            lastEmail = settingsStore.getEmail();
        }

        return lastEmail;
    }

    public final void setTitleForPage() {
        ActionBarView actionBarView = (ActionBarView) getToolbarContainer();
        actionBarView.setTitle(R.string.menu_antitheft);
    }

    /**
     * getContentContainer must return a ButtonBarHost here, or both casts throw
     * ClassCastException.
     */
    public final void setupRightButton() {
        ((ButtonBarHost) getContentContainer()).setRightButtonText(R.string.web_portal_sign_in);
        ((ButtonBarHost) getContentContainer()).setRightClickListener(this::onSignInClicked);
    }

    public final void setupLinks(View view) {
        View.OnClickListener clickListener = this::onLinkClicked;

        view.findViewById(R.id.antitheft_log_in_create_account_link).setOnClickListener(clickListener);
        view.findViewById(R.id.antitheft_log_in_reset_password_link).setOnClickListener(clickListener);
    }

    /**
     * Each field is registered with its validator, then the right button's setEnabled is added as
     * an action. flush is called only once all three are in the queue.
     */
    public final void bindFormValidation() {
        lifecycleCallbacks.add(
                new TextInputField(this.emailField, EmailValidator.EMAIL));
        lifecycleCallbacks.add(
                new TextInputField(this.passwordField, EmailValidator.PASSWORD));
        lifecycleCallbacks.addAction(((ButtonBarHost) getContentContainer()).getRightButton()::setEnabled);

        lifecycleCallbacks.flush();
    }

    /**
     * Saved state takes precedence over fragment arguments, so text from before recreation wins
     * over the original arguments. Without an "email" key, the default comes from getDefaultEmail.
     * This method also assigns both field references that the other methods read.
     */
    public final void restoreFields(View view, @Nullable Bundle savedInstanceState) {
        Bundle args;

        if (savedInstanceState != null) {
            args = savedInstanceState;
        } else {
            args = getArguments();
        }

        passwordField = view.findViewById(R.id.antitheft_log_in_password);
        args.getString("password"); //NON-NLS
        emailField = view.findViewById(R.id.antitheft_log_in_email);
        emailField.setText(args.getString("email", this.getDefaultEmail())); //NON-NLS

        // Focus moves only on first creation. post defers the move until the view's message queue
        // runs, which is after the email text above is set.
        if (savedInstanceState == null) {
            emailField.post(this::focusPassword);
        }
    }

    /**
     * Wraps the email in a Bundle under the same "email" key that restoreFields reads, then hands
     * it to restoreState.
     */
    public final void openLogIn(String email) {
        Bundle argument = new Bundle();
        argument.putString("email", email);

        restoreState(argument);
    }

    /**
     * Writes both fields under the keys that restoreFields later reads from savedInstanceState.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("email", emailField.getText().toString());
        outState.putString("password", passwordField.getText().toString());
    }

    /**
     * restoreFields must run first because it assigns emailField and passwordField, which
     * bindFormValidation and the click handlers use.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        restoreFields(view, savedInstanceState);
        setupLinks(view);
        setTitleForPage();
        setupRightButton();
        bindFormValidation();
        LocaleUtils.applyLegacyRtl(view);
    }

    /**
     * The stores are looked up here, before onViewCreated, because restoreFields reads both of
     * them through getDefaultEmail.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        settingsStore = this.findComponent(AccountHelper.class);
        accountStore = this.findComponent(UserSession.class);
    }

    /**
     * This override and the similar ones below only forward to DeviceAdminHelper2 or the view
     * factories, passing this page.
     */
    @Override
    public boolean isActive() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public void selectPage(int action) {
        DeviceAdminHelper2.finishWithResult(this, action);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.antitheft_log_in;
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

    /**
     * setTitleForPage casts the root view to ActionBarView, and the button setup casts the view
     * group to ButtonBarHost.
     */
    public ViewGroup getToolbarContainer() {
        return getRootView();
    }

    public ViewGroup getContentContainer() {
        return getViewGroup();
    }

    @Override
    public void restoreState(Bundle bundle) {
        DeviceAdminHelper2.saveState(this, bundle);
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
