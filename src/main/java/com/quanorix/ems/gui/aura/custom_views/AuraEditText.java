/*
 * A framed text field with an optional action icon, an error icon and an error message line.
 * Construction inflates the layout, resets defaults, overlays XML attributes and applies them to
 * the inner EditText; after that, callers drive the field through setters. setErrorState sets the
 * visibility of the error text, error icon and icon area from the current message and main icon,
 * and swaps the background and text color. setError sets or clears the message before calling it.
 */
package com.quanorix.ems.gui.aura.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.quanorix.ems2.megafon.R;

import unnamed.ColorUtils;
import unnamed.Logger2;
import unnamed.ResourceUtils;
import unnamed.StringUtils;

public class AuraEditText extends RelativeLayout {
	public ViewGroup iconsLayout;
	public ViewGroup editTextLayout;
	public EditText editText;
	public ImageView icon;
	public ImageView errorIcon;
	public TextView errorText;
	/**
	 * hint through showError hold XML values only until applyAttributes copies them to the views;
	 * setText, setHint and setEnabled later write to the views and leave these fields unchanged.
	 */
	public String hint;
	public String text;
	public int inputType;
	public int maxLines;
	public boolean enabledState;
	public boolean showError;
	/**
	 * Kept current by setIcon; 0 means no icon.
	 */
	@DrawableRes
	public int iconRes;

	public AuraEditText(@NonNull Context context) {
		this(context, null);
	}

	public AuraEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AuraEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.initViews(context, attrs, defStyleAttr, 0);
	}

	private void handleIconClick(OnIconClickListener listener, View noname0) {
		// Hands the listener this AuraEditText rather than the clicked ImageView.
		listener.onIconClicked(this);
	}

	public void addTextWatcher(TextWatcher textWatcher) {
		this.editText.addTextChangedListener(textWatcher);
	}

	public final void applyAttributes() {
		this.editText.setHint(this.hint);
		this.editText.setText(this.text);
		// Using the value for both min and max fixes the field at that many lines. Above 1 the
		// multi-line flag is added; for example, maxLines 3 with TYPE_CLASS_TEXT gives
		// TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_MULTI_LINE.
		this.editText.setMinLines(this.maxLines);
		this.editText.setMaxLines(this.maxLines);
		this.editText.setInputType(this.inputType | (this.maxLines > 1 ? InputType.TYPE_TEXT_FLAG_MULTI_LINE : 0));
		this.editText.setEnabled(this.enabledState);

		// Only visibility is set here; no message text is applied.
		this.errorText.setVisibility(this.showError ? View.VISIBLE : View.GONE);

		this.updateIconVisibility();
	}

	public final void initViews(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		// The child views must be found before the steps below, because applyAttributes writes to
		// them.
		inflate(this.getContext(), R.layout.aura_edittext, this);

		this.editText = findViewById(R.id.edittext);
		this.icon = findViewById(R.id.icon);
		this.errorIcon = findViewById(R.id.error_icon);
		this.errorIcon.setVisibility(GONE);
		this.errorText = findViewById(R.id.error_text);
		this.editTextLayout = findViewById(R.id.edittext_layout);
		this.iconsLayout = findViewById(R.id.icons_layout);

		// Defaults are set first, so attributes absent from XML and style keep these values.
		this.resetDefaults();
		this.readStyleAttributes(context, attrs, defStyleAttr, defStyleRes);
		this.applyAttributes();
	}

	public final void resetDefaults() {
		this.hint = null;
		this.text = null;
		this.maxLines = 1;
		this.showError = false;
		this.enabledState = true;
		this.iconRes = 0;
		this.inputType = InputType.TYPE_CLASS_TEXT;
	}

	/**
	 * A nonzero iconRes shows the icon and the icon area; 0 hides both.
	 */
	public final void updateIconVisibility() {
		if (this.iconRes != 0) {
			this.icon.setVisibility(VISIBLE);
			this.icon.setImageResource(this.iconRes);
			iconsLayout.setVisibility(View.VISIBLE);
		} else {
			this.icon.setVisibility(GONE);
			iconsLayout.setVisibility(View.GONE);
		}
	}

	public EditText getEditText() {
		return this.editText;
	}

	public ViewGroup getEditTextLayout() {
		return this.editTextLayout;
	}

	public ImageView getIcon() {
		return this.icon;
	}

	public Editable getText() {
		return this.editText.getText();
	}

	public final void readStyleAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		TypedArray types = context.getTheme().obtainStyledAttributes(attrs, com.quanorix.ems2.megafon.R.styleable.AuraEditText, defStyleAttr, defStyleRes);
		try {
			// Indexes are positions in the AuraEditText styleable array, and only attributes
			// actually set are iterated, so missing ones keep their defaults.
			for (int i = 0; i < types.getIndexCount(); ++i) {
				int attr = types.getIndex(i);
				switch (attr) {
					case 2:
						this.hint = types.getString(attr);
						break;
					case 1:
						this.text = types.getString(attr);
						break;
					case 6:
						this.maxLines = types.getInt(attr, 1);
						break;
					case 4:
						this.showError = types.getBoolean(attr, false);
						break;
					case 5:
						this.iconRes = types.getResourceId(attr, 0);
						break;
					case 0:
						this.enabledState = types.getBoolean(attr, true);
						break;
					case 3:
						this.inputType = types.getInt(attr, InputType.TYPE_CLASS_TEXT);
						break;
					default:
						// Unknown indexes are only logged.
						Logger2.logDebug(this.getClass(), "${100}", attr, "${101}", i);
						break;
				}
			}
		} finally {
			// Recycling in finally releases the TypedArray even if a read throws.
			types.recycle();
		}
	}

	public void setErrorState(boolean isError) {
		// The message text is checked first: an empty message is hidden and takes no space;
		// otherwise an error shows it, and no error makes it INVISIBLE while keeping its space.
		if (StringUtils.isEmptyChars(this.errorText.getText())) {
			this.errorText.setVisibility(View.GONE);
		} else if (isError) {
			this.errorText.setVisibility(View.VISIBLE);
		} else {
			this.errorText.setVisibility(View.INVISIBLE);
		}

		// The error icon appears only for an error while the main icon is hidden, so the two never
		// show together. The icon area is visible whenever either icon is.
		if (isError) {
			if (this.icon.getVisibility() == View.VISIBLE) {
				this.errorIcon.setVisibility(View.GONE);

				iconsLayout.setVisibility(VISIBLE);
			} else {
				this.errorIcon.setVisibility(View.VISIBLE);

				iconsLayout.setVisibility(VISIBLE);
			}
		} else if (this.icon.getVisibility() == View.VISIBLE) {
			this.errorIcon.setVisibility(View.GONE);
			iconsLayout.setVisibility(VISIBLE);
		} else {
			this.errorIcon.setVisibility(View.GONE);
			iconsLayout.setVisibility(GONE);
		}

		this.editTextLayout
				.setBackgroundResource(isError ? R.drawable.aura_edittext_background_error : R.drawable.aura_edittext_background);
		this.editText
				.setTextColor(isError ? ColorUtils.getColor(this.getContext(), R.color.aura_control_error) :
						ColorUtils.getColor(this.getContext(), R.color.aura_text_headline));
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);

		// A ViewGroup does not pass enabled state to its children, so the inner EditText is set
		// explicitly.
		this.editText.setEnabled(enabled);
	}

	public void setError(String text) {
		// A blank message clears the error state but keeps the old text. For example,
		// setError("x") followed by setError("") leaves "x" in place, made INVISIBLE.
		if (StringUtils.isBlank(text)) {
			this.setErrorState(false);
		} else {
			this.errorText.setText(text);
			this.setErrorState(true);
		}
	}

	public void setErrorMessage(String text) {
		// Changes only the text; visibility catches up on the next setErrorState.
		this.errorText.setText(text);
	}

	public void setErrorMessage(@StringRes int textResId) {
		this.errorText.setText(ResourceUtils.getStringRes(textResId));
	}

	public void setHint(@StringRes int hintResId) {
		this.editText.setHint(hintResId);
	}

	public void setIcon(@DrawableRes int resId) {
		// Passing 0 hides the icon and its area.
		this.iconRes = resId;
		this.updateIconVisibility();
	}

	public void setIconClickedListener(OnIconClickListener listener) {
		// Replaces any earlier click listener on the icon.
		this.icon.setOnClickListener((view) -> AuraEditText.this.handleIconClick(listener, view));
	}

	public void setText(CharSequence text) {
		this.editText.setText(text);
	}

	public interface OnIconClickListener {
		void onIconClicked(AuraEditText icon);
	}
}
