/*
 * Runs a dialog page that collects an email and password to create an account. onViewCreated binds
 * the views, refills the fields, builds the clickable terms text, sets up the right button and
 * registers both fields with the validator, which enables that button only while validation
 * passes. A click on the right button sends the credentials to the host as state when the email is
 * not blank, then reports RESULT_OK with the pair. The page, action bar and button bar interface
 * methods hand off to static default helpers, passing this.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems.gui.aura.custom_views.AuraEditText;
import com.quanorix.ems.reporting.firstdive.FirstDive;
import com.quanorix.ems2.megafon.R;
import com.quanorix.myeset.components.MyEsetPasswordRuleComponent;

import java.util.List;

@FirstDive("MyAccount - Create Account")
public class AccountCreationFragment extends BaseDialogFragment implements AntitheftPage, ViewFactory3, PermissionPage {

    /**
     * Assigned in bindViews, so they are null until onViewCreated runs.
     */
    public AuraEditText emailInput;
    public AuraEditText passwordInput;

    public MyEsetPasswordRuleComponent passwordRulesView;

    /**
     * Fetched in onCreate, which runs before onViewCreated, so restoreFields can use it for the
     * fallback email.
     */
    public AccountHelper accountSettings;
    /**
     * Latches to true on the first non-empty password and is never reset, so clearing the field
     * later still passes true to the rule check.
     */
    public boolean passwordEdited = false;
    public final ActionQueue fieldValidator = new ActionQueue();
    /**
     * Shared by restoreFields, which shows the rule text, and onPasswordChanged, which checks
     * input against the same list.
     */
    public final List<MessageItem> passwordRules = PasswordRuleList.defaultItems();

    private void onCreateAccountClicked(View view) {
        String email = emailInput.getText().toString();
        String password = passwordInput.getText().toString();

        // A blank email skips the state hand-off, but the result below is still sent with whatever
        // email was typed.
        if (!StringUtils.isBlank(email)) {
            passCredentialsToHost(email, password);
        }

        sendResultData(Activity.RESULT_OK, new StringPair2(email, password));
    }

    /**
     * Posted from restoreFields so it runs after the view's queued work, moving focus to the
     * password only when an email was prefilled.
     */
    private void focusPasswordIfEmailFilled() {
        if (emailInput.getText().length() > 0) {
            passwordInput.requestFocus();
        }
    }

    /**
     * Keys come from the link spans set up in setupEulaText; any other key does nothing. Each URL
     * template carries a language placeholder that the translation helper fills before the URL is
     * opened.
     */
    private void openLegalLink(String title) {
        if ("MY_ESET_TERMS".equals(title)) {
            IntentLauncher.openWebUrl(getDependency(TranslationHelper.class).translate("https://help.vendor.example/getBetaHelp?product=my_account&lang=[[languageId]]&topic=terms-of-use"));
        } else if ("MY_ESET_PRIVACY".equals(title)) {
            IntentLauncher.openWebUrl(getDependency(TranslationHelper.class).translate("https://help.vendor.example/getBetaHelp?product=my_account&lang=[[languageId]]&topic=privacy_policy"));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys that restoreFields reads, so typed values survive recreation.
        outState.putString("email", emailInput.getText().toString());
        outState.putString("password", passwordInput.getText().toString());
    }

    public final void passCredentialsToHost(String email, String password) {
        // Same keys as the saved state, so the host reads the credentials the same way.
        Bundle hostArgs1 = new Bundle();
        hostArgs1.putString("email", email);
        hostArgs1.putString("password", password);
        sendState(hostArgs1);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accountSettings = getDependency(AccountHelper.class);
    }

    /**
     * Runs from the password field's icon click and flips visibility through the toggle.
     */
    public static void clearEmailIcon(PasswordVisibilityToggle toggle, AuraEditText input) {
        toggle.toggle();
    }

    @Override
    public int getLayoutId() {
        return R.layout.myeset_create_account_page;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ActionBarHost) getActionBarView()).setTitle(R.string.myeset_actionbar_title);
        // bindViews must come first because every later step reads the fields. restoreFields runs
        // before setupValidation, so the first validation sees the restored text.
        bindViews(view);
        restoreFields(savedInstanceState);
        setupEulaText(view);
        setupRightButton();
        setupValidation();
        setupPasswordIcon(passwordInput);
        LocaleUtils.applyLegacyRtl(view);
    }

    public final void bindViews(View view) {
        emailInput = view.findViewById(R.id.antitheft_create_account_email);
        passwordInput = view.findViewById(R.id.antitheft_create_account_password);
        passwordRulesView = view.findViewById(R.id.password_rules);
    }

    public final void setupPasswordIcon(AuraEditText passwordInput) {
        PasswordVisibilityToggle toggle = new PasswordVisibilityToggle(passwordInput);
        passwordInput.setIconClickedListener(input -> clearEmailIcon(toggle, input));
        // Applies the initial masking before the toggle is attached.
        toggle.applyTransformation();
        toggle.attach();
    }

    public final void setupValidation() {
        fieldValidator.addField(new TextInputField(emailInput, EmailValidator.EMAIL));
        // Password validity comes from onPasswordChanged, which also updates the rule view.
        fieldValidator.addField(new TextInputField(passwordInput, this::onPasswordChanged, false));
        // The right button's enabled state follows overall validity.
        fieldValidator.setValidityListener(((ButtonBarHost) getButtonBar()).getRightButton()::setEnabled);
        // Validates once right away so the button starts in the state matching the restored text.
        fieldValidator.validate();
    }

    /**
     * Example: an empty first value leaves passwordEdited false; typing "a" sets it true; clearing
     * back to "" still passes true.
     */
    public final boolean onPasswordChanged(String input) {
        if (!input.equals("")) {
            passwordEdited = true;
        }
        return PasswordRuleHelper.validatePassword(input, passwordEdited, passwordRules, passwordRulesView);
    }

    public final void restoreFields(Bundle savedInstanceState) {
        // With no saved state the fragment arguments must be present, or getString throws. A
        // missing email key falls back to the stored account email, and a missing password gives
        // null text.
        Bundle state = savedInstanceState != null ? savedInstanceState : getArguments();
        passwordInput.setText(state.getString("password"));
        emailInput.setText(state.getString("email", accountSettings.getAccountEmail()));

        // Focus moves only on a fresh start, not when restoring after recreation.
        if (savedInstanceState == null) {
            emailInput.post(this::focusPasswordIfEmailFilled);
        }
        passwordRulesView.setRuleText(passwordRules);
    }

    public final void setupEulaText(View view) {
        LinkSpanHelper legalLinks = new LinkSpanHelper();
        legalLinks.setDefaults(this::openLegalLink);

        TextView eulaText = view.findViewById(R.id.antitheft_create_account_eula_description);
        // Collects the link spans in the agreement string and routes each tap to openLegalLink by
        // its key.
        CharSequence description = legalLinks.collectLinks(new SpannableString(ResourceHelper.getText(R.string.myeset_terms_agree)));
        eulaText.setText(description);
        // Without LinkMovementMethod the spans would not receive taps.
        eulaText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void setupRightButton() {
        ((ButtonBarHost) getButtonBar()).setRightButtonText(R.string.myeset_create_account);
        ((ButtonBarHost) getButtonBar()).setRightClickListener(this::onCreateAccountClicked);
    }

    /**
     * These overrides only forward to the shared default helpers with this page as the target.
     */
    @Override
    public boolean isBackEnabled() {
        return AntitheftPageDefaults.isBackEnabled(this);
    }

    @Override
    public void sendResult(int result) {
        AntitheftPageDefaults.sendResult(this, result);
    }

    @Override
    public void closePage() {
        AntitheftPageDefaults.closePage(this);
    }

    @Override
    public void sendResultData(int result, Object data) {
        AntitheftPageDefaults.sendResultData(this, result, data);
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return FragmentViewFactory.createPresenter(this, context);
    }

    @Override
    public ButtonBarHost createHolder(Context context) {
        return ViewFactory2.createView(this, context);
    }

    @Override
    public ViewGroup getActionBarView() {
        return ActionBarContainerDefaults.getActionBarView(this);
    }

    @Override
    public ViewGroup getButtonBar() {
        return ButtonBarContainerDefaults.getButtonBar(this);
    }

    @Override
    public void sendState(Bundle state) {
        AntitheftPageDefaults.sendState(this, state);
    }

    @Override
    public boolean isPageVisible() {
        return AntitheftPageDefaults.isPageVisible(this);
    }

    @Override
    public ViewGroup createView(Context context) {
        return FragmentViewFactory.createView(this, context);
    }

    @Override
    public ViewGroup createView2(Context context) {
        return ViewFactory2.createContainer(this, context);
    }
}
