/*
 * Runs a login page with email and password fields. onCreate fetches the account and session
 * components. onViewCreated then titles the action bar, wires the connect button, fills the
 * fields, binds the two links, sets up validation and adds a password visibility toggle. The
 * connect button and the create-account link publish a non-blank email as the page result, then
 * send an action code with the entered data. initViews needs the components from onCreate for its
 * default email. It must also run before the validation and toggle setup, which use the fields it
 * assigns.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems.gui.aura.custom_views.AuraEditText;
import com.quanorix.ems.reporting.firstdive.FirstDive;
import com.quanorix.ems2.megafon.R;

@FirstDive(value = "MyEset - Login Email")
public class LoginEmailFragment extends BaseDialogFragment implements AntitheftPage, ViewFactory3, PermissionPage {

    public AccountHelper mAuthService;

    public AuraEditText mEmail;
    public AuraEditText mPassword;
    public UserSession mSession;

    /**
     * Tracks both fields, and its validity listener enables or disables the connect button.
     */
    public final ActionQueue formValidator = new ActionQueue();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAuthService = getComponent(AccountHelper.class);
        mSession = getComponent(UserSession.class);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ActionBarView actionBarView = (ActionBarView) getActionBar();
        actionBarView.setTitle(R.string.myeset_actionbar_title);
        ButtonBarHost buttonBarHost = (ButtonBarHost) getButtonBar();
        buttonBarHost.setRightButtonText(R.string.myeset_connect);
        buttonBarHost.setRightClickListener(this::onConnectClicked);

        // Must come before setupValidation and the toggle, because mEmail and mPassword are null
        // until this call assigns them.
        initViews(view, savedInstanceState);

        bindLinkListeners(view);
        setupValidation();

        PasswordVisibilityToggle visibilityToggle = new PasswordVisibilityToggle(mPassword);
        mPassword.setIconClickedListener(v -> onIconClicked(visibilityToggle, v));
        visibilityToggle.applyTransformation();
        visibilityToggle.attach();

        LocaleUtils.applyLegacyRtl(view);
    }

    private void onLinkClicked(View view) {
        int id = view.getId();
        if (id == R.id.create_account_link) {
            String email = mEmail.getText().toString();
            // The email becomes the page result only when it is non-blank, but action 6 is sent in
            // every case, even with an empty string.
            if (!StringUtils.isBlank(email)) {
                navigateWithEmail(email);
            }
            sendAction(6, email);
        } else if (id == R.id.reset_password_link) {
            IntentLauncher.openWebUrl("https://login.company.example/lostpassword");
        }
    }

    public final void submitLogin() {
        String email = mEmail.getText().toString();
        String password = mPassword.getText().toString();

        // Same pattern as the create-account link: the result bundle is set only for a non-blank
        // email, while the email/password pair goes out under code 10 even if both are empty.
        if (!StringUtils.isBlank(email)) {
            navigateWithEmail(email);
        }
        sendAction(10, new StringPair2(email, password));
    }

    private void onConnectClicked(View view) {
        submitLogin();
    }

    /**
     * Returns the email of the current session, falling back to the account service's email
     * when the session email is blank.
     *
     * @return An email to display as default.
     */
    public final String getDefaultEmail() {
        String sessionEmail = mSession.getLastEmail();
        if (StringUtils.isBlank(sessionEmail)) {
            return mAuthService.getAccountEmail();
        } else {
            return sessionEmail;
        }
    }

    public final void bindLinkListeners(View view) {
        final View.OnClickListener listener = this::onLinkClicked;

        final View createAccountLink = view.findViewById(R.id.create_account_link);
        // The null checks let a layout leave out either link without a crash.
        if (createAccountLink != null) {
            createAccountLink.setOnClickListener(listener);
        }
        final View resetPasswordLink = view.findViewById(R.id.reset_password_link);
        if (resetPasswordLink != null) {
            resetPasswordLink.setOnClickListener(listener);
        }
    }

    public final void setupValidation() {
        formValidator.addField(new TextInputField(mEmail, EmailValidator.EMAIL));
        formValidator.addField(new TextInputField(mPassword, EmailValidator.PASSWORD));
        // The method reference captures the right button now and receives each validity change as
        // a boolean.
        formValidator.setValidityListener(((ButtonBarHost) getButtonBar()).getRightButton()::setEnabled);
        // Validates once right away so the button state matches any text that initViews prefilled.
        formValidator.validate();
    }

    public final void initViews(View view, @Nullable Bundle savedInstanceState) {
        // Saved state wins over fragment arguments. When there is no saved state, arguments must
        // be set, or the getString calls below fail on null.
        Bundle args = savedInstanceState != null ? savedInstanceState : getArguments();

        mPassword = view.findViewById(R.id.antitheft_log_in_password);
        mPassword.setText(args.getString("password", ""));
        mEmail = view.findViewById(R.id.antitheft_log_in_email);
        // The fallback is computed before the lookup, so getDefaultEmail runs even when "email" is
        // present. It is used only when that key is missing or maps to null.
        String defaultEmail = args.getString("email", getDefaultEmail());
        mEmail.setText(defaultEmail);

        // Focus is moved only on first creation, so a recreated page keeps its restored focus.
        // Posting defers the check until the view has been handled by the message queue.
        if (savedInstanceState == null) {
            // pass focus to password if email already set
            mEmail.post(this::focusPasswordIfEmailSet);
        }
    }

    private void focusPasswordIfEmailSet() {
        if (mEmail.getText().length() > 0) {
            mPassword.requestFocus();
        }
    }

    /**
     * Each tap on the password field's icon flips the toggle created in onViewCreated.
     */
    public static void onIconClicked(PasswordVisibilityToggle visibilityToggle, AuraEditText v) {
        visibilityToggle.toggle();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys match the ones initViews reads, so both fields, including the password, come
        // back after recreation.
        outState.putString("email", mEmail.getText().toString());
        outState.putString("password", mPassword.getText().toString());
    }

    public final void navigateWithEmail(String email) {
        Bundle args = new Bundle();
        // Uses the same "email" key that initViews reads from arguments.
        args.putString("email", email);
        setPageResult(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.myeset_log_in_page;
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return FragmentViewFactory.createPresenter(this, context);
    }

    @Override
    public  ButtonBarHost createButtonBar(Context context) {
        return ViewFactory2.createView(this, context);
    }

    /**
     * This and the interface callbacks below forward to static helpers, passing this fragment.
     */
    @Override public boolean onBackPressed() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override public ViewGroup getActionBar() {
        return FragmentViewAccessor.getActionBar(this);
    }

    @Override public void onButtonClicked(int button) {
        DeviceAdminHelper2.finishWithResult(this,button);
    }

    @Override public ViewGroup getButtonBar() {
        return ViewGroupUtils.getViewGroup(this);
    }

    @Override public void onPageClosed() {
        DeviceAdminHelper2.cancel(this);
    }

    @Override public boolean isDismissible() {
        return DeviceAdminHelper2.canHandleBack(this);
    }

    @Override public void sendAction(int i, Object obj) {
        DeviceAdminHelper2.sendResult(this,i,obj);
    }

    @Override public void setPageResult(Bundle data) {
        DeviceAdminHelper2.saveState(this,data);
    }

    @Override
    public ViewGroup createView(Context context) {
        return FragmentViewFactory.createView(this, context);
    }

    @Override
    public ViewGroup createView2(Context context) {
        return ViewFactory2.createContainer(this, context);
    }

    @Override
    public ButtonBarHost createHolder(Context context) {
        return ViewFactory2.createView(this, context);
    }
}
