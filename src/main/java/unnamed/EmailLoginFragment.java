/*
 * Runs an email and password login page hosted inside a parent wizard fragment, with the host's
 * right-hand button acting as the submit button. onCreate resolves the session and settings
 * lookups, and restoreInputs depends on them when onViewCreated fills the fields from saved state,
 * from the arguments or from a default email. Validators registered for both fields drive the
 * button's enabled state. On submit, a non-blank email is first passed to restoreState, and then
 * result code 10 is sent with the email and password. Most page-interface methods pass this
 * fragment to DeviceAdminHelper2 or to the view factory helpers.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanorix.ems.gui.aura.custom_views.AuraEditText;
import com.quanorix.ems.reporting.firstdive.FirstDive;
import com.quanorix.ems2.megafon.R;

@FirstDive(value = "MyAccount - Login Email")
public class EmailLoginFragment extends BaseDialogFragment implements AntitheftPage, ViewFactory3, PermissionPage {

    /**
     * Holds the validators that bindInputValidation registers, and its enabled callback switches
     * the submit button on or off.
     */
    public final ActionQueue lifecycleHelper = new ActionQueue();
    public AuraEditText emailField;
    public AuraEditText passwordField;
    /**
     * Both lookups stay null until onCreate resolves them, and getDefaultEmail needs both of them.
     */
    public UserSession accountService;
    public AccountHelper settingsProvider;

    /**
     * Static so that the listener built in bindResetPasswordLink can call it; a view whose id is
     * not the reset link id does nothing.
     */
    public static void openPasswordResetPage(View v) {
        if (v.getId() == R.id.reset_password_link) {
            IntentLauncher.openWebUrl("https://login.vendor.example/lostpassword");
        }
    }

    /**
     * Runs through post, so it sees the email text that restoreInputs already set; with an empty
     * email the focus stays where it was.
     */
    private void focusPasswordIfEmailEntered() {
        if (this.emailField.getText().length() > 0) {
            this.passwordField.requestFocus();
        }
    }

    /**
     * Flips the visibility state of the toggle that onViewCreated bound to the password field.
     */
    public static void onPasswordIconClicked(PasswordVisibilityToggle passwordVisibilityToggle, AuraEditText editText) {
        passwordVisibilityToggle.toggle();
    }

    private void onSubmitClicked(View v) {
        submitCredentials();
    }

    /**
     * A result is sent even when the email is blank; only a non-blank email reaches
     * navigateWithEmail, and that happens before sendResult.
     */
    public final void submitCredentials() {
        String email = this.emailField.getText().toString();
        String password = this.passwordField.getText().toString();
        if (!StringUtils.isBlank(email)) {
            navigateWithEmail(email);
        }
        // The pair carries the email first and the password second, both exactly as typed.
        sendResult(10, new StringPair2(email, password));
    }

    /**
     * The session email wins when it is not blank; otherwise the settings email is returned, and
     * it may itself be blank.
     */
    public final String getDefaultEmail() {
        String userEmail = this.accountService.getEmail();
        if (StringUtils.isBlank(userEmail)) {
            return this.settingsProvider.getEmail();
        }
        return userEmail;
    }

    public final void bindResetPasswordLink(View view) {
        View.OnClickListener listener;
        listener = new android.view.View.OnClickListener() {
            @Override
            public final void onClick(android.view.View v) {
                EmailLoginFragment.openPasswordResetPage(v);
            }
        };
        // findViewById gives null when the layout has no reset link, and then no listener is
        // attached.
        View resetPasswordLink = view.findViewById(R.id.reset_password_link);
        if (resetPasswordLink != null) {
            resetPasswordLink.setOnClickListener(listener);
        }
    }

    public final void bindInputValidation() {
        this.lifecycleHelper.add(new TextInputField(this.emailField, EmailValidator.EMAIL));
        this.lifecycleHelper.add(new TextInputField(this.passwordField, EmailValidator.PASSWORD));
        // Assumes the root container is a ButtonBarHost, and ties that host's right button to the
        // validators' combined result.
        this.lifecycleHelper.bindEnabled(((ButtonBarHost) getRootContainer()).getRightButton()::setEnabled);
        // Called only after both fields and the enabled callback are registered.
        this.lifecycleHelper.flush();
    }

    public final void restoreInputs(View view, @Nullable Bundle savedInstanceState) {
        Bundle restoredState;
        // Saved state takes precedence over the arguments, so text typed before the fragment was
        // recreated replaces the values the page was opened with.
        if (savedInstanceState != null) {
            restoredState = savedInstanceState;
        } else {
            restoredState = getArguments();
        }
        this.passwordField = (AuraEditText) view.findViewById(R.id.antitheft_log_in_password);
        this.passwordField.setText(restoredState.getString("password", ""));
        this.emailField = (AuraEditText) view.findViewById(R.id.antitheft_log_in_email);
        // Missing keys fall back to an empty password and to getDefaultEmail; for example, when
        // the page opens without an "email" argument and the session holds an email, the field
        // shows the session email.
        this.emailField.setText(restoredState.getString("email", getDefaultEmail()));
        // Focus moves to the password field only on first creation, never after the fragment is
        // recreated.
        if (savedInstanceState == null) {
            final EmailLoginFragment fragment = this;
            this.emailField.post(new Runnable() {
                public final void run() {
                    fragment.focusPasswordIfEmailEntered();
                }
            });
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys that restoreInputs reads back.
        outState.putString("email", this.emailField.getText().toString());
        outState.putString("password", this.passwordField.getText().toString());
    }

    /**
     * Places the email under the "email" key, which is the key restoreInputs reads, before handing
     * the bundle to restoreState.
     */
    public final void navigateWithEmail(String email) {
        Bundle args = new Bundle();
        args.putString("email", email);
        restoreState(args);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ActionBarView) getActionBarContainer()).setTitle(R.string.myeset_actionbar_title);
        ((ButtonBarHost) getRootContainer()).setRightButtonText(R.string.myeset_log_in);
        final EmailLoginFragment fragment = this;
        ((ButtonBarHost) getRootContainer()).setRightClickListener(new android.view.View.OnClickListener() {

            public final void onClick(android.view.View v) {
                fragment.onSubmitClicked(v);
            }
        });
        // Must run before bindInputValidation and the password toggle, because both use the fields
        // it assigns.
        restoreInputs(view, savedInstanceState);
        bindResetPasswordLink(view);
        bindInputValidation();
        // The toggle wraps the password field; its transformation is applied before it is
        // attached.
        PasswordVisibilityToggle passwordVisibility = new PasswordVisibilityToggle(this.passwordField);
        this.passwordField.setIconClickedListener(auraEditText -> EmailLoginFragment.onPasswordIconClicked(passwordVisibility, auraEditText));
        passwordVisibility.applyTransformation();
        passwordVisibility.attach();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolved here, before onViewCreated, because restoreInputs needs both when it computes
        // the default email.
        this.settingsProvider = (AccountHelper) resolve(AccountHelper.class);
        this.accountService = (UserSession) resolve(UserSession.class);
    }

    @Override
    public boolean isActive() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public void restoreState(Bundle args) {
        DeviceAdminHelper2.saveState(this, args);
    }

    @Override
    public void selectPage(int messageResId) {
        DeviceAdminHelper2.finishWithResult(this, messageResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.myeset_email_login_page;
    }

    @Override
    public void sendResult(int commandType, Object args) {
        DeviceAdminHelper2.sendResult(this, commandType, args);
    }

    @Override
    public void navigateBack() {
        DeviceAdminHelper2.cancel(this);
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

    public ViewGroup getActionBarContainer() {
        return FragmentViewAccessor.getView(this);
    }

    public ViewGroup getRootContainer() {
        return ViewGroupUtils.getViewGroup(this);
    }
}
