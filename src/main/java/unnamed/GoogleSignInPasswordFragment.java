/*
 * Dialog page that collects a password for a sign-in whose account email and ID token arrive as
 * fragment arguments. onCreate obtains the view model, and onViewCreated wires the password field,
 * a visibility toggle, a hint link and the button bar, whose right button follows the input
 * validator. Pressing confirm runs submitPassword, which either cancels when an argument is blank
 * or observes the view model's sign-in result and turns it into the fragment result.
 */
package unnamed;

import android.view.ViewGroup;
import android.content.Context;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;

import com.quanorix.ems.gui.aura.custom_views.AuraEditText;
import com.quanorix.ems.reporting.firstdive.FirstDive;
import com.quanorix.ems2.megafon.R;

@FirstDive("MyVendor - Google Sign In - enter password")
public class GoogleSignInPasswordFragment extends BaseDialogFragment implements AntitheftPage, ViewFactory3, ButtonBarPage {
    public GoogleSignInViewModel viewModel;
    public AuraEditText passwordField;

    @Override
    public int getLayoutResId() {
        return R.layout.authorization_enter_password_page;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        passwordField = view.findViewById(R.id.authorization_enter_password_password);
        // Focus goes straight to the inner edit text and the keyboard action is set to Done.
        passwordField.getEditText().requestFocus();
        passwordField.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);

        // The validator's verdict is forwarded to setRightButtonEnabled, so the confirm button is
        // enabled only while the text passes the password check.
        TextInputField passwordInput = new TextInputField(passwordField, EmailValidator.PASSWORD);
        passwordInput.setOnEnabledChanged(this::setRightButtonEnabled);

        PasswordVisibilityToggle clearPasswordField = new PasswordVisibilityToggle(passwordField);
        // Tapping the field's icon only calls toggle on the visibility helper; the typed text is
        // left unchanged.
        passwordField.setIconClickedListener(passwordToggle -> clearPasswordField(clearPasswordField, passwordToggle));
        clearPasswordField.applyTransformation();
        clearPasswordField.attach();

        // The hint hides the keyboard first, then opens the lost-password page in a browser.
        view.findViewById(R.id.authorization_enter_password_hint).setOnClickListener(v -> onHintClicked(view, v));

        ((ButtonBarHost) getButtonBar()).setLeftButtonVisible(false);
        ((ButtonBarHost) getButtonBar()).setRightButtonVisible(true);
        ((ButtonBarHost) getButtonBar()).setRightButtonText(R.string.common_confirm_password);
        ((ButtonBarHost) getButtonBar()).setRightClickListener(this::onConfirmClicked);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is obtained here, before the view exists, so it is ready when the confirm
        // listener can first call submitPassword.
        viewModel = obtainViewModel(GoogleSignInViewModel.class);
    }

    private void onConfirmClicked(View view) {
        submitPassword();
    }

    /**
     * Requires fragment arguments: if getArguments() returned null, the calls below would throw a
     * NullPointerException.
     */
    public final void submitPassword() {
        final String password = passwordField.getText().toString();
        String idToken = getArguments().getString("KEY_ACCOUNT_ID_TOKEN");
        String email = getArguments().getString("KEY_ACCOUNT_EMAIL");
        // A blank email or token means sign-in cannot proceed, so the error is logged and the page
        // closes with RESULT_CANCELED.
        if (StringUtils.isBlank(email) || StringUtils.isBlank(idToken)) {
            AppLogger.getLogger().forClass(getClass()).error("${674}");
            setResult(Activity.RESULT_CANCELED);
        } else {
            // Observing through the view lifecycle owner stops callbacks once the view is
            // destroyed; each press starts a new sign-in and a new observation.
            viewModel.signIn(idToken, new StringPair2(email, password))
                    .observe(getViewLifecycleOwner(), this::onSignInResult);
        }
    }

    private void onSignInResult(GoogleSignInViewModel.Result result) {
        if (result == GoogleSignInViewModel.Result.SUCCESS) {
            setResult(Activity.RESULT_OK);
        } else {
            // Any result other than SUCCESS closes with code -100 and that result's error message.
            setResult(-100, result.getErrorMessage());
        }
    }

    private void setRightButtonEnabled(boolean enabled) {
        ((ButtonBarHost) getButtonBar()).getRightButton().setEnabled(enabled);
    }

    public static void clearPasswordField(PasswordVisibilityToggle clearPasswordField, AuraEditText passwordToggle) {
        clearPasswordField.toggle();
    }

    private void onHintClicked(View view, View v) {
        AnimationUtils2.hideKeyboard(passwordField.getEditText());
        BrowserUtils.openUrl(view.getContext(), Uri.parse("https://login.vendor.example/LostPassword"));

    }

    @Override
    public ViewGroup createView(Context context) {
        return FragmentViewFactory.createView(this, context);
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return FragmentViewFactory.createPresenter(this, context);
    }
}
