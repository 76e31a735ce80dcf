/*
 * Validated text field around an AuraEditText: getValue reads the current text, and validation
 * runs on every text change and whenever the field loses focus. Each change in validity updates
 * either the field's error state or its background drawable, a choice made once in the
 * constructor.
 */
package unnamed;

import android.view.View;

import com.quanorix.ems.gui.aura.custom_views.AuraEditText;
import com.quanorix.ems2.megafon.R;

public class TextInputField extends ValidatedField<String> {

	public final AuraEditText editText;

	public TextInputField(AuraEditText auraEditText, InputValidator<String> validator) {
		// Defaults to the error-state mode.
		this(auraEditText, validator, true);
	}

	public TextInputField(AuraEditText auraEditText, InputValidator<String> validator, boolean enableButton) {
		super(validator);
		editText = auraEditText;

		attachListeners();

		// True toggles setErrorState, while false swaps between the normal and error background
		// drawables; callers can add more state listeners.
		if (enableButton) {
			addStateListener(this::applyEnabled);
		} else {
			addStateListener(this::applyErrorBackground);
		}
	}

	@Override
	public String getValue() {
		return editText.getEditText().getText().toString();
	}

	public final void focus() {
		editText.getEditText().requestFocus();
	}

	private void applyEnabled(boolean isValid) {
		editText.setErrorState(!isValid);
	}

	private void applyErrorBackground(boolean isValid) {
		int backgroundRes = isValid ? R.drawable.aura_edittext_background : R.drawable.aura_edittext_background_error;
		editText.getEditTextLayout().setBackgroundResource(backgroundRes);
	}

	public final void attachListeners() {
		editText.getEditText().addTextChangedListener(new TextChangeListener() {
			@Override
			public void onTextUpdated() {
				validate();
			}
		});

		editText.getEditText().setOnFocusChangeListener(this::onFocusChanged);
	}

	/**
	 * Validates the input once the field loses focus.
	 */
	private void onFocusChanged(View view, boolean hasFocus) {
		// Gaining focus does nothing; only losing it revalidates.
		if (!hasFocus) {
			validate();
		}
	}
}
