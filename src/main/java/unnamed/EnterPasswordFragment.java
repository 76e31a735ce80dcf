/*
 * Shows a wizard page that asks for the account password and returns the signed-in login name
 * together with that password. onCreate fetches the UserSession, and onViewCreated then wires the
 * title, the disabled Enter button, the password field, the hint link and the validator, which
 * enables the button only while the text is valid. Pressing Enter, or the keyboard's Done action
 * with non-empty text, hides the keyboard and sends the login/password pair as the result. The
 * host-facing interface methods delegate to DeviceAdminHelper2 and the view factory helpers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanorix.ems.gui.aura.custom_views.AuraEditText;
import com.quanorix.ems2.megafon.R;

public class EnterPasswordFragment extends BaseDialogFragment implements AntitheftPage, ViewFactory3, PermissionPage {

	/**
	 * Bound in setupPasswordField during onViewCreated, so the save and restore callbacks that
	 * read it rely on the view having been created first.
	 */
	public AuraEditText passwordField;

	/**
	 * Looked up in onCreate and read only when Enter is clicked, to pair the stored login name
	 * with the typed password.
	 */
	public UserSession authSession;

	@Override
	public int getLayoutResId() {
		return R.layout.authorization_enter_password_page;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		setupTitle();
		// The right button starts disabled here, so the validator set up afterwards is what turns
		// it on.
		setupRightButton();
		// Must run before setupValidator, which wraps passwordField and would otherwise receive
		// null.
		setupPasswordField(view);
		setupHintClick(view);
		setupValidator();

		LocaleUtils.applyLegacyRtl(view);
	}

	@Override
	public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);

		// The bundle is null on a first start, so there is nothing to restore.
		if (null != savedInstanceState) {
			String password = savedInstanceState.getString("password");

			if (null != password) {
				passwordField.setText(password);

				// Puts the cursor after the restored text; for example, restoring "abc" sets the
				// selection to 3.
				passwordField.getEditText().setSelection(password.length());
			}
		}
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);

		// Stored under the same "password" key that onViewStateRestored reads back.
		outState.putString("password", passwordField.getText().toString());
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		Activity host = getHostActivity();
		if (null != host) {
			// Asks for the keyboard to be shown and for the window to resize around it when the
			// page attaches.
			host.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		authSession = provide(UserSession.class);
	}

	@Override
	public boolean isActive() {
		return DeviceAdminHelper2.hasDialogFragment(this);
	}

	@Override
	public void selectPage(int featureId) {
		DeviceAdminHelper2.finishWithResult(this, featureId);
	}

	@Override
	public void navigateBack() {
		DeviceAdminHelper2.cancel(this);
	}

	@Override
	public void restoreState(Bundle savedState) {
		DeviceAdminHelper2.saveState(this, savedState);
	}

	@Override
	public void sendResult(int resultCode, Object result) {
		DeviceAdminHelper2.sendResult(this, resultCode, result);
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
	public ActionBarView createPresenter(Context context) {
		return FragmentViewFactory.createPresenter(this, context);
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

	public ViewGroup getContentContainer() {
		return FragmentViewAccessor.getView(this);
	}

	/**
	 * Open lost password website.
	 *
	 * @param view button view
	 */
	private void onForgotPasswordClick(View view) {
		// Hide keyboard on button click outside EditText
		AnimationUtils2.hideKeyboard(passwordField.getEditText());

		// Opens the lost-password web page through IntentLauncher.
		IntentLauncher.openWebUrl("https://login.example/LostPassword");
	}

	/**
	 * Set up title in action bar.
	 */
	public final void setupTitle() {
		((ActionBarView) getContentContainer()).setTitle(R.string.app_lock_reset_pin);
	}

	/**
	 * Set up next button.
	 */
	public final void setupRightButton() {
		((ButtonBarHost) getViewGroup()).setRightButtonText(R.string.common_enter);
		((ButtonBarHost) getViewGroup()).getRightButton().setEnabled(false);
		((ButtonBarHost) getViewGroup()).setRightClickListener(view -> onNextClick(view));
	}

	/**
	 * Bind password field.
	 *
	 * @param container root layout
	 */
	public final void setupPasswordField(View container) {
		passwordField = (AuraEditText) container.findViewById(R.id.authorization_enter_password_password);
		// Focus is requested before the keyboard is shown, so the keyboard targets this field.
		passwordField.getEditText().requestFocus();
		// The Done action is what onEditorAction listens for to submit the page.
		passwordField.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
		passwordField.getEditText().setOnEditorActionListener((textView, actionId, keyEvent) -> onEditorAction(textView, actionId, keyEvent));
		AnimationUtils2.showKeyboard(passwordField.getEditText());
	}

	/**
	 * Set up click handler for Reset password hint.
	 *
	 * @param container root layout
	 */
	public final void setupHintClick(View container) {
		container.findViewById(R.id.authorization_enter_password_hint).setOnClickListener(view -> onForgotPasswordClick(view));
	}

	/**
	 * Set form validator.
	 */
	public final void setupValidator() {
		// Each validity change reported for EmailValidator.PASSWORD enables or disables the Enter
		// button through setNextEnabled.
		new TextInputField(passwordField, EmailValidator.PASSWORD).addStateListener(this::setNextEnabled);
	}

	private void setNextEnabled(boolean isValid) {
		((ButtonBarHost) getViewGroup()).getRightButton().setEnabled(isValid);
	}

	/**
	 * Confirms the page when the done action is triggered with a non-empty password.
	 */
	private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		// The Done action clicks Enter only when some text is present, and returning true consumes
		// the action; any other action returns false and falls through to default handling.
		if (EditorInfo.IME_ACTION_DONE == actionId && passwordField.getText().length() > 0) {
			((ButtonBarHost) getViewGroup()).getRightButton().performClick();
			return true;
		}

		return false;
	}

	/**
	 * Returns the login name and entered password as the page result.
	 *
	 * @param view button view
	 */
	private void onNextClick(View view) {
		// Hide keyboard on button click outside EditText
		AnimationUtils2.hideKeyboard(passwordField.getEditText());

		String login = authSession.getLoginName();
		String password = passwordField.getText().toString();

		// -1 is the same value as Activity.RESULT_OK.
		sendResult(-1, new StringPair2(login, password));
	}
}
