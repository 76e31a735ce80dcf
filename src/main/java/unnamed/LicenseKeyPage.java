/*
 * Collects a license key on an activation page and returns it as the page's result. When the view
 * is created, the input is wired to a format validator whose listener enables or disables the
 * right-hand Activate button. Paste, converter and activate clicks go to pasteLicenseKey,
 * openSupport and activateLicense. A key passed in the extras fills the input and, when the
 * automatic-activation flag is also set, is submitted at once. The remaining overrides hand
 * navigation, result and view-creation calls to static helpers, passing this page.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.quanorix.ems.gui.aura.custom_views.AuraEditText;
import com.quanorix.ems2.megafon.R;

public class LicenseKeyPage extends BaseDialogFragment implements ViewFactory3, PermissionPage, AntitheftPage {
	public AuraEditText licenseKeyInput;
	public TextInputField keyFormatWatcher;

	/**
	 * Held as one final reference so that one listener object is registered with keyFormatWatcher,
	 * and each validity change is forwarded to updateActivateButton.
	 */
	public final InputValidation.Listener validityListener = this::updateActivateButton;

	public final void pasteLicenseKey() {
		if (licenseKeyInput != null) {
			licenseKeyInput.setText(ClipboardHelper.getClipboardText());
		}
	}

	public final void activateLicense() {
		// Submits whatever is in the input with result code -1, after running the text through
		// StringUtils.toUpper and wrapping it in a NameHolder; licenseKeyInput must already be set
		// by onPageViewCreated.
		closeWithResult(-1, new NameHolder(StringUtils.toUpper(licenseKeyInput.getText().toString())));
	}

	/**
	 * z comes from the validity listener and directly sets whether the right-hand button is
	 * enabled.
	 */
	public final void updateActivateButton(boolean z) {
		((ButtonBarHost) getButtonBar()).getRightButton().setEnabled(z);
	}

	public final void openSupport() {
		getModel(ConverterPageModel.class).open();
	}

	@Override
	public void onPageViewCreated(View view, @Nullable Bundle bundle) {
		super.onPageViewCreated(view, bundle);
		((ActionBarView) getActionBarView()).setTitle(R.string.activation_enter_license_key);
		this.licenseKeyInput = (AuraEditText) view.findViewById(R.id.license_key_input);
		this.licenseKeyInput.getEditText().addTextChangedListener(new LicenseKeyTextWatcher());
		this.keyFormatWatcher = new TextInputField(this.licenseKeyInput, EmailValidator.LICENSE_KEY_FORMAT);
		this.keyFormatWatcher.addListener(this.validityListener);
		// Validating once, right after the listener is attached, sets the button's first state for
		// the current, possibly empty, text instead of waiting for the first edit.
		this.keyFormatWatcher.validate();
		View pasteButton = view.findViewById(R.id.paste_key);
		// The clipboard is checked only here, so the paste button's visibility does not change
		// while the page stays open.
		pasteButton.setVisibility(ClipboardHelper.hasClipboardText() ? View.VISIBLE : View.GONE);
		pasteButton.setOnClickListener(clicked -> onPasteClicked(clicked));
		boolean showFormatInfo = RemoteFeatureFlags.getInstance().isNotificationsEnabled;
		view.findViewById(R.id.license_key_format_info).setVisibility(showFormatInfo ? View.VISIBLE : View.GONE);
		view.findViewById(R.id.username_password_converter).setOnClickListener(clicked -> onConverterClicked(clicked));
		((ButtonBarHost) getButtonBar()).setRightClickListener(clicked -> onActivateClicked(clicked));
		((ButtonBarHost) getButtonBar()).setRightButtonText(R.string.activation_activate);
		((ButtonBarHost) getButtonBar()).setRightButtonVisible(true);
		((ButtonBarHost) getButtonBar()).setLeftButtonVisible(false);
		// Both reads have defaults, an empty string and false; a blank or missing key leaves the
		// input untouched and skips activation even when the automatic flag is true.
		String string = getExtras().getString("ARGUMENTS_LICENSE_KEY", "");
		boolean z = getExtras().getBoolean("ARGUMENTS_AUTOMATIC_ACTIVATION_EXECUTE", false);
		if (!StringUtils.isBlank(string)) {
			this.licenseKeyInput.setText(string);
			if (z) {
				activateLicense();
			}
		}
		LocaleUtils.applyLegacyRtl(view);
	}

	private void onPasteClicked(View view) {
		pasteLicenseKey();
	}

	private void onConverterClicked(View view) {
		openSupport();
	}

	private void onActivateClicked(View view) {
		activateLicense();
	}

	@Override
	public int getLayoutResource() {
		return R.layout.enter_license_key_page;
	}

	@Override
	public boolean handleBackPress() {
		return DeviceAdminHelper2.hasDialogFragment(this);
	}

	@Override
	public void closeWithCode(int i) {
		DeviceAdminHelper2.finishWithResult(this, i);
	}

	@Override
	public ViewGroup getActionBarView() {
		return ActionBarLookup.getActionBarView(this);
	}

	@Override
	public ViewGroup getButtonBar() {
		return ButtonBarLookup.getButtonBar(this);
	}

	@Override
	public void closePage() {
		DeviceAdminHelper2.cancel(this);
	}

	@Override
	public void restoreState(Bundle bundle) {
		DeviceAdminHelper2.saveState(this, bundle);
	}

	@Override
	public void closeWithResult(int i, Object obj) {
		DeviceAdminHelper2.sendResult(this, i, obj);
	}

	@Override
	public boolean handleNavigateUp() {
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
}
