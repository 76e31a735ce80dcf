/*
 * A MultiAutoCompleteTextView with AppCompat-style tinting. A BackgroundTintHelper manages the
 * background tint, and an AppCompatTextHelper handles text appearance and compound drawable tints.
 * The constructor builds both helpers after super returns. The overrides forward background
 * changes, drawable-state changes and tint getters and setters to the helpers. Each forwarder
 * checks its helper for null because the View superclass constructor can call these overrides
 * before the fields are assigned.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.MultiAutoCompleteTextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.appcompat.widget.AppCompatTextHelper;
import androidx.appcompat.widget.TintTypedArray;

public class TintedMultiAutoCompleteTextView extends MultiAutoCompleteTextView implements BackgroundTintView {
    /**
     * Single-attribute array, so index 0 of the styled array read in the constructor is
     * popupBackground.
     */
    public static final int[] POPUP_BACKGROUND_ATTRS = {android.R.attr.popupBackground};
    public final BackgroundTintHelper backgroundHelper;
    public final AppCompatTextHelper textHelper;

    public TintedMultiAutoCompleteTextView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        // Uses the theme's autoCompleteTextViewStyle as the default style attribute.
        this(context, attributeSet, ThemeAttrs.autoCompleteTextViewStyle);
    }

    public TintedMultiAutoCompleteTextView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        // The context is wrapped by ThemeContextWrapper before it reaches the superclass, so every
        // later getContext() call in this constructor returns the wrapped context.
        super(ThemeContextWrapper.wrap(context), attributeSet, i);
        TextViewHelper.attach(this, getContext());
        // Reads popupBackground with the same style attribute i. The drop-down background is
        // replaced only when the attribute has a value.
        TintTypedArray obtainStyledAttributes = TintTypedArray.obtainStyledAttributes(getContext(), attributeSet, POPUP_BACKGROUND_ATTRS, i, 0);
        if (obtainStyledAttributes.hasValue(0)) {
            setDropDownBackgroundDrawable(obtainStyledAttributes.getDrawable(0));
        }
        // The typed array must be recycled once read and not used afterwards.
        obtainStyledAttributes.recycle();
        // The helpers are created only here, after super and the popup setup, so until now
        // backgroundHelper and textHelper are null.
        BackgroundTintHelper backgroundTintHelper = new BackgroundTintHelper(this);
        this.backgroundHelper = backgroundTintHelper;
        backgroundTintHelper.loadFromAttributes(attributeSet, i);
        AppCompatTextHelper appCompatTextHelper = new AppCompatTextHelper(this);
        this.textHelper = appCompatTextHelper;
        appCompatTextHelper.loadFromAttributes(attributeSet, i);
        // Applies the compound drawable tints once after loading; drawableStateChanged applies
        // them again on each state change.
        appCompatTextHelper.applyCompoundDrawablesTints();
    }

    @Override
    public void drawableStateChanged() {
        // Tints are reapplied after the superclass updates drawable state, so they follow states
        // such as pressed or focused.
        super.drawableStateChanged();
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.applySupportBackgroundTint();
        }
        AppCompatTextHelper appCompatTextHelper = this.textHelper;
        if (appCompatTextHelper != null) {
            appCompatTextHelper.applyCompoundDrawablesTints();
        }
    }

    @Override
    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public ColorStateList getSupportBackgroundTintList() {
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            return backgroundTintHelper.getTintList();
        }
        return null;
    }

    @Override
    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public PorterDuff.Mode getSupportBackgroundTintMode() {
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            return backgroundTintHelper.getTintMode();
        }
        return null;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        // Wraps the platform input connection with EditorInputConnection, passing the EditorInfo
        // and this view.
        return EditorInputConnection.wrap(super.onCreateInputConnection(editorInfo), editorInfo, this);
    }

    @Override
    public void setBackgroundDrawable(@Nullable Drawable drawable) {
        // The helper is told after super has set the drawable. During superclass construction the
        // helper is still null and is skipped.
        super.setBackgroundDrawable(drawable);
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.onSetBackgroundDrawable(drawable);
        }
    }

    @Override
    public void setBackgroundResource(@DrawableRes int i) {
        super.setBackgroundResource(i);
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.onSetBackgroundResource(i);
        }
    }

    @Override
    public void setDropDownBackgroundResource(@DrawableRes int i) {
        // Loads the drawable through AppCompatResources instead of the platform loader, then
        // routes it through setDropDownBackgroundDrawable.
        setDropDownBackgroundDrawable(AppCompatResources.getDrawable(getContext(), i));
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public void setSupportBackgroundTintList(@Nullable ColorStateList colorStateList) {
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setTintList(colorStateList);
        }
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public void setSupportBackgroundTintMode(@Nullable PorterDuff.Mode mode) {
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setTintMode(mode);
        }
    }

    @Override
    public void setTextAppearance(Context context, int i) {
        // The text helper re-reads its attributes after the superclass applies the appearance.
        super.setTextAppearance(context, i);
        AppCompatTextHelper appCompatTextHelper = this.textHelper;
        if (appCompatTextHelper != null) {
            appCompatTextHelper.onSetTextAppearance(context, i);
        }
    }
}
