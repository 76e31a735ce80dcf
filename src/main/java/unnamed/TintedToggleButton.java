/*
 * A ToggleButton that supports a background tint by delegating to an AppCompatBackgroundHelper and
 * to a second helper of type c. Both helpers are built after the super constructor and read their
 * attributes from the same attrs and defStyleAttr. Background setters and drawable-state changes
 * call super first and then forward to the helpers. Tint getters return null, and tint setters do
 * nothing, whenever the background helper is absent.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class TintedToggleButton extends ToggleButton implements BackgroundTintView {

    public final AppCompatBackgroundHelper backgroundHelper;
    public final androidx.appcompat.widget.c textHelper;

    public TintedToggleButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Uses the platform toggle-button style attribute as the default style.
        this(context, attrs, android.R.attr.buttonStyleToggle);
    }

    public TintedToggleButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The theme is checked before either helper is created.
        ThemeUtils.checkAppCompatTheme(this, getContext());

        backgroundHelper = new AppCompatBackgroundHelper(this);
        // Given the same attrs and defStyleAttr as the super constructor, so the helper reads the
        // same styling the view was inflated with.
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr);

        textHelper = new androidx.appcompat.widget.c(this);
        textHelper.m(attrs, defStyleAttr);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();

        // the helpers are still null while the super constructor runs
        if (backgroundHelper != null) {
            backgroundHelper.applySupportBackgroundTint();
        }

        if (textHelper != null) {
            textHelper.b();
        }
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
    @Nullable
    @Override
    public ColorStateList getSupportBackgroundTintList() {
        // Returns null rather than failing when the helper does not exist yet.
        return (backgroundHelper != null) ? backgroundHelper.getSupportBackgroundTintList() : null;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
    @Nullable
    @Override
    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return (backgroundHelper != null) ? backgroundHelper.getSupportBackgroundTintMode() : null;
    }

    @Override
    public void setBackgroundDrawable(@Nullable Drawable background) {
        // Super runs first, so the helper learns of the new background only after the view has it.
        // The null check covers calls made while the View constructor is still running.
        super.setBackgroundDrawable(background);

        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundDrawable(background);
        }
    }

    @Override
    public void setBackgroundResource(@DrawableRes int backgroundResId) {
        super.setBackgroundResource(backgroundResId);

        // Guards against a call made from the super constructor, before backgroundHelper is
        // assigned.
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundResource(backgroundResId);
        }
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
    @Override
    public void setSupportBackgroundTintList(@Nullable ColorStateList tintList) {
        if (backgroundHelper != null) {
            backgroundHelper.setSupportBackgroundTintList(tintList);
        }
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
    @Override
    public void setSupportBackgroundTintMode(@Nullable PorterDuff.Mode tintMode) {
        if (backgroundHelper != null) {
            backgroundHelper.setSupportBackgroundTintMode(tintMode);
        }
    }
}
