/*
 * Collects an email, a password, a password confirmation and EULA consent for account creation,
 * and enables the right-hand create button only when all four checks in an ActionQueue pass.
 * onCreate obtains the AccountHelper first, and onViewCreated then runs the setup steps in order:
 * it binds views and restores their text from saved state or arguments, wires the log-in and EULA
 * links, sets the title and button, and registers the validators. Submitting stores the
 * credentials through onSaveState when the email is not blank, then sends event -1 with the email
 * and password pair. Navigation, results and view creation are delegated to DeviceAdminHelper2,
 * FragmentViewFactory and ViewFactory2.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.antitheft.newgui.password.PasswordPolicyView;
import com.quanorix.ems.gui.aura.custom_views.AuraEditText;
import com.quanorix.ems.reporting.firstdive.FirstDive;
import com.quanorix.ems2.megafon.R;

/**
 * Fragment for filling email, password and confirm password for account creation.
 */
@FirstDive("Antitheft - Create account")
@AnalyticsName("Antitheft - Create Account")
public class AntitheftCreateAccountFragment extends BaseDialogFragment implements
        AntitheftPage,
        ViewFactory3,
        PermissionPage {

    /**
     * Holds the four field checks and passes its outcome to the create button's setEnabled through
     * the observer registered in setupFieldValidators.
     */
    public final ActionQueue mFieldValidator = new ActionQueue();

    // Fields
    public PasswordPolicyView mPasswordPolicyView;
    /**
     * Assigned in bindViews and null before onViewCreated, so onSaveInstanceState depends on the
     * view having been created.
     */
    public AuraEditText mEmailField;
    public AuraEditText mPasswordField;
    public AuraEditText mConfirmPasswordField;
    public CheckBox mEula;

    // Providers
    public AccountHelper mAccountProvider;

    // <editor-fold defaultstate="collapsed" desc="Lifecycle">

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set here because bindViews, which runs later in onViewCreated, reads the account
        // email from it as the default email.
        mAccountProvider = getComponent(AccountHelper.class);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // bindViews must run before setupFieldValidators, because the validators wrap the field
        // references it assigns and would otherwise wrap nulls.
        bindViews(view, savedInstanceState);
        setupLinks(view);
        setupTitle();
        setupRightButton();
        setupFieldValidators();
        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys match the ones bindViews reads back, so the typed text survives recreation.
        outState.putString("email", mEmailField.getText().toString());
        outState.putString("password", mPasswordField.getText().toString());
        outState.putString("confirm_password", mConfirmPasswordField.getText().toString());
    }

    //</editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Initialization">

    public final void setupFieldValidators() {
        // The email uses EmailValidator.EMAIL, the password uses the policy view's overall state,
        // and the confirmation must equal the current password text.
        mFieldValidator.add(new TextInputField(mEmailField, EmailValidator.EMAIL));
        mFieldValidator.add(new TextInputField(mPasswordField, this::isPasswordPolicyMet));
        mFieldValidator.add(new TextInputField(mConfirmPasswordField, this::isConfirmMatching));
        // The EULA check takes no input, so it is wrapped as a VoidTask that reads the checkbox
        // state directly.
        mFieldValidator.add(new VoidTask<>(this::isEulaChecked));

        // The title and button views are cast to ActionBarView and ButtonBarHost here and in the
        // other setup methods, so the views returned by getTitleBarView and getButtonBarView must
        // implement those types.
        mFieldValidator.observe(((ButtonBarHost) getButtonBarView()).getRightButton()::setEnabled);
        // Validates once right away, so the button starts in the correct enabled state for
        // restored or prefilled text.
        mFieldValidator.validate();
    }

    public final void setupRightButton() {
        // Setup create button
        ((ButtonBarHost) getButtonBarView()).setRightButtonText(R.string.common_create);
        ((ButtonBarHost) getButtonBarView()).setRightClickListener(this::submitForm);
    }

    public final void setupTitle() {
        ((ActionBarView) getTitleBarView()).setTitle(R.string.menu_antitheft);
    }

    public final void setupLinks(View view) {
        // LOG IN
        view.findViewById(R.id.antitheft_create_account_log_in_link).setOnClickListener(this::onLogInClicked);

        // EULA
        final LinkSpanHelper linkHelper = new LinkSpanHelper();
        // Taps on links found in the EULA text are routed to onLinkClicked with the link's key.
        linkHelper.setDefaults(this::onLinkClicked);
        final TextView eulaTextView = view.findViewById(R.id.antitheft_create_account_eula_description);
        final SpannableString eulaSpan = new SpannableString(ResourceUtils.getText(R.string.antitheft_eula));

        eulaTextView.setText(linkHelper.collectLinks(eulaSpan));
        // Without LinkMovementMethod the spans would not receive taps.
        eulaTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void bindViews(View view, @Nullable Bundle savedInstanceState) {
        // Init password policy rules
        PasswordPolicyView.PasswordPolicyRuleAdapter adapter = new PasswordPolicyView.PasswordPolicyRuleAdapter();
        // The policy view starts with the rules from ProductCatalog.createDefaultItems.
        adapter.setRules(ProductCatalog.createDefaultItems());

        // Init password policy view and set our adapter
        mPasswordPolicyView = (PasswordPolicyView) view.findViewById(R.id.antitheft_create_account_password_policy);
        mPasswordPolicyView.setPasswordPolicyRuleAdapter(adapter);

        // Texts
        mEmailField = view.findViewById(R.id.antitheft_create_account_email);
        mConfirmPasswordField = view.findViewById(R.id.antitheft_create_account_confirm_password);

        // On each confirmation change, a match rule built around the current confirmation text is
        // added to the policy adapter.
        mConfirmPasswordField.addTextWatcher(
                new TextChangeListener() {
                    @Override
                    public void onTextUpdated() {
                        MessageItem confirmationMatchRule = new MessageItem(ResourceUtils.getString(R.string.antitheft_password_policy_rule_match),
                                new ExactStringMatcher(mConfirmPasswordField.getText().toString()), true);

                        mPasswordPolicyView.getPasswordPolicyRuleAdapter().addRule(confirmationMatchRule);
                    }
                });

        mPasswordField = view.findViewById(R.id.antitheft_create_account_password);
        mPasswordField.addTextWatcher(new TextChangeListener() {
            @Override
            public void onTextUpdated() {
                // Pushes the new password into the policy view, which isPasswordPolicyMet later
                // reads.
                mPasswordPolicyView.setPassword(mPasswordField.getText().toString());

                Editable confirmPassword = mConfirmPasswordField.getText();
                // Re-sets the confirmation to its own content when it is non-empty or the password
                // was cleared, so that its watcher rebuilds the match rule. For example, with the
                // password "ab" and an empty confirmation, nothing is re-set; clearing the
                // password re-sets it even though the confirmation is empty.
                if (confirmPassword.length() > 0 || mPasswordField.getText().length() == 0) {
                    mConfirmPasswordField.setText(confirmPassword);
                }
            }
        });

        // Restore content
        Bundle state = savedInstanceState != null ? savedInstanceState : requireArguments();
        // Reads from the saved state on recreation and from the fragment arguments on first
        // creation; missing keys give null.
        mPasswordField.setText(state.getString("password"));
        mConfirmPasswordField.setText(state.getString("confirm_password"));
        // Falls back to the account email from AccountHelper only when the bundle has no "email"
        // key.
        mEmailField.setText(state.getString("email", mAccountProvider.getAccountEmail()));
        if (savedInstanceState == null) {
            // Only on first creation, and posted so it runs after the current pass; focus moves to
            // the password only if an email was prefilled.
            mEmailField.post(this::focusPasswordField);
        }

        // EULA
        mEula = view.findViewById(R.id.antitheft_create_account_eula);
        // The checkbox has no text watcher, so a check change has to re-run validation itself.
        mEula.setOnCheckedChangeListener(this::onEulaCheckedChanged);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Event handling">

    private void focusPasswordField() {
        if (mEmailField.getText().length() > 0) mPasswordField.requestFocus();
    }

    private void onEulaCheckedChanged(CompoundButton compoundButton, boolean b) {
        mFieldValidator.validate();
    }

    private void onLogInClicked(View view) {
        // Finishes the page with result code 5 through setTheme, which calls
        // DeviceAdminHelper2.finishWithResult.
        setTheme(5);
    }

    private boolean isEulaChecked(Void e) {
        return mEula.isChecked();
    }

    private boolean isConfirmMatching(String pwd2) {
        return pwd2.equals(mPasswordField.getText().toString());
    }

    /**
     * The string argument is ignored; the result depends on the policy view state that the
     * password watcher keeps current.
     */
    private boolean isPasswordPolicyMet(String pwd) {
        return mPasswordPolicyView.isPolicySatisfied();
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Actions">

    public final void returnCredentials(String email, String passwd) {
        Bundle args = new Bundle();
        args.putString("email", email);
        args.putString("password", passwd);
        // Hands the credentials to DeviceAdminHelper2.saveState through onSaveState.
        onSaveState(args);
    }

    private void submitForm(View v) {
        String email = mEmailField.getText().toString();
        String passwd = mPasswordField.getText().toString();

        // A blank email skips storing the credentials, but the submit event is still sent.
        if (!StringUtils.isBlank(email)) {
            returnCredentials(email, passwd);
        }

        onEvent(-1, new StringPair2(email, passwd));
    }

    private void onLinkClicked(final String key) {
        if ("SHOW_EULA".equals(key)) {
            // The terms-of-use URL template goes through TranslationHelper before it is opened in
            // a browser.
            final String userUrl = getComponent(TranslationHelper.class).translate("http://go.company.example/my-termsofuse?lng=[[languageId]]");
            IntentLauncher.openWebUrl(userUrl);
        }
    }

    //</editor-fold>

    @Override
    public boolean hasBackButton() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public void setTheme(int ii) {
        DeviceAdminHelper2.finishWithResult(this, ii);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.antitheft_create_account;
    }

    @Override
    public void closePage() {
        DeviceAdminHelper2.cancel(this);
    }

    @Override
    public void onEvent(int event, Object data) {
        DeviceAdminHelper2.sendResult(this, event, data);
    }

    @Override
    public ViewGroup createView(Context viewTo) {
        return FragmentViewFactory.createView(this, viewTo);
    }

    @Override
    public ActionBarView createPresenter(Context viewTo) {
        return FragmentViewFactory.createPresenter(this, viewTo);
    }

    @Override
    public ViewGroup createView2(Context viewTo) {
        return ViewFactory2.createContainer(this, viewTo);
    }

    @Override
    public ButtonBarHost createHolder(Context viewTo) {
        return ViewFactory2.createView(this, viewTo);
    }

    /**
     * Serves as the title bar that setupTitle casts to ActionBarView.
     */
    public ViewGroup getTitleBarView() {
        return getRootView();
    }

    public ViewGroup getButtonBarView() {
        return ViewGroupUtils.getViewGroup(this);
    }

    @Override
    public void onSaveState(Bundle oo) {
        DeviceAdminHelper2.saveState(this, oo);
    }

    @Override
    public boolean hasNavigationBar() {
        return DeviceAdminHelper2.canHandleBack(this);
    }
}
