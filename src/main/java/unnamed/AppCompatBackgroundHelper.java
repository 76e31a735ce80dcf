/*
 * Keeps the tint state for a view's background and reapplies it whenever the background, a style
 * attribute or a caller-set tint changes. loadFromAttributes reads the background resource and
 * tint attributes, onSetBackgroundResource and onSetBackgroundDrawable follow later background
 * swaps, and the setSupport* methods record an explicit tint. Each path ends in
 * applySupportBackgroundTint, which tries the view-level tint first when shouldUseColorFilter
 * allows, then the explicit support tint, then the tint derived from the background resource.
 * Three TintState fields hold the derived, explicit and scratch tints, each created lazily.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.appcompat.widget.TintTypedArray;

public class AppCompatBackgroundHelper {

    @NonNull
    public final View view;
    /**
     * Shared instance from DrawableTintManager.getInstance(), used to look up the default tint
     * list for a background resource id.
     */
    public final DrawableTintManager tintManager;

    /**
     * Resource id of the current background, or -1 when the background was set as a drawable or no
     * background attribute was present.
     */
    public int backgroundResId = -1;
    /**
     * Scratch TintState reused by applyFrameworkTint so each call avoids a new allocation; it is
     * reset before every use.
     */
    public TintState tmpInfo;
    /**
     * Tint derived from the background resource through tintManager; null when the resource has no
     * default tint or the background was set as a drawable.
     */
    public TintState backgroundTint;
    /**
     * Tint set through the setSupport* methods; when non-null it takes precedence over
     * backgroundTint in applySupportBackgroundTint.
     */
    public TintState supportBackgroundTint;

    public AppCompatBackgroundHelper(@NonNull View view) {
        this.view = view;
        tintManager = DrawableTintManager.getInstance();
    }

    public void loadFromAttributes(@Nullable AttributeSet attrs, int defStyleAttr) {
        // The typed array must be recycled, which the finally block does even if a lookup throws.
        TintTypedArray values = TintTypedArray.obtainStyledAttributes(view.getContext(),
                attrs, StyleableIds.BACKGROUND_HELPER, defStyleAttr, 0);
        View view = this.view;
        ViewCompat.saveAttributeDataForStyleable(view, view.getContext(), StyleableIds.BACKGROUND_HELPER,
                attrs, values.getWrappedTypeArray(), defStyleAttr, 0);
        try {
            if (values.hasValue(StyleableIds.BACKGROUND_HELPER_BACKGROUND)) {
                backgroundResId = values.getResourceId(
                        StyleableIds.BACKGROUND_HELPER_BACKGROUND, -1);
                // A resource with no default tint yields null, so no derived tint is stored for
                // it.
                ColorStateList tint = tintManager.getTintList(view.getContext(), backgroundResId);
                if (tint != null) {
                    setInternalBackgroundTint(tint);
                }
            }

            if (values.hasValue(StyleableIds.BACKGROUND_HELPER_TINT)) {
                ViewCompat.setBackgroundTintList(this.view, values.getColorStateList(
                        StyleableIds.BACKGROUND_HELPER_TINT));
            }
            if (values.hasValue(StyleableIds.BACKGROUND_HELPER_TINT_MODE)) {
                // The stored int is converted by TintModes.parseTintMode with null passed as the
                // default, so an unrecognised value sets a null mode.
                ViewCompat.setBackgroundTintMode(this.view, TintModes
                        .parseTintMode(values.getInt(
                                StyleableIds.BACKGROUND_HELPER_TINT_MODE, -1), null));
            }
        } finally {
            values.recycle();
        }
    }

    public void onSetBackgroundResource(int backgroundResource) {
        // The id is stored first so it matches the resource whose tint is looked up next; a null
        // tintManager yields no derived tint.
        backgroundResId = backgroundResource;
        setInternalBackgroundTint(tintManager != null
                ? tintManager.getTintList(view.getContext(), backgroundResource)
                : null);
        applySupportBackgroundTint();
    }

    public void onSetBackgroundDrawable(Drawable background) {
        // A drawable set directly has no resource id, so the derived tint is dropped and only an
        // explicit or view-level tint can still apply.
        backgroundResId = -1;
        setInternalBackgroundTint(null);
        applySupportBackgroundTint();
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        // Created lazily so getSupportBackgroundTintList returns null until a tint is set;
        // hasTintList becomes true even for a null tint, so null counts as an explicit choice.
        if (supportBackgroundTint == null) {
            supportBackgroundTint = new TintState();
        }
        supportBackgroundTint.tintList = tint;
        supportBackgroundTint.hasTintList = true;

        applySupportBackgroundTint();
    }

    public ColorStateList getSupportBackgroundTintList() {
        return supportBackgroundTint != null ? supportBackgroundTint.tintList : null;
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (supportBackgroundTint == null) {
            supportBackgroundTint = new TintState();
        }
        supportBackgroundTint.tintMode = tintMode;
        supportBackgroundTint.hasTintMode = true;

        applySupportBackgroundTint();
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return supportBackgroundTint != null ? supportBackgroundTint.tintMode : null;
    }

    /**
     * If shouldUseColorFilter is true and the view reports its own tint list or mode, that wins;
     * otherwise supportBackgroundTint, then backgroundTint; with neither, the drawable is left
     * untouched.
     */
    public void applySupportBackgroundTint() {
        final Drawable background = view.getBackground();
        if (background != null) {
            // Short-circuit order matters: applyFrameworkTint runs, and writes to the drawable,
            // only when shouldUseColorFilter returns true.
            if (shouldUseColorFilter() && applyFrameworkTint(background)) {
                return;
            }

            if (supportBackgroundTint != null) {
                DrawableTintManager.applyTint(background, supportBackgroundTint,
                        view.getDrawableState());
            } else if (backgroundTint != null) {
                DrawableTintManager.applyTint(background, backgroundTint,
                        view.getDrawableState());
            }
        }
    }

    /**
     * Null discards the derived tint instead of keeping an empty TintState, so
     * applySupportBackgroundTint then skips that branch.
     */
    public void setInternalBackgroundTint(ColorStateList tint) {
        if (tint != null) {
            if (backgroundTint == null) {
                backgroundTint = new TintState();
            }
            backgroundTint.tintList = tint;
            backgroundTint.hasTintList = true;
        } else {
            backgroundTint = null;
        }
        applySupportBackgroundTint();
    }

    public final boolean applyFrameworkTint(@NonNull Drawable background) {
        if (tmpInfo == null) {
            tmpInfo = new TintState();
        }
        final TintState info = tmpInfo;
        // Clears flags from the previous call so an earlier tint list or mode is not reapplied.
        info.reset();

        final ColorStateList tintList = ViewCompat.getBackgroundTintList(view);
        if (tintList != null) {
            info.hasTintList = true;
            info.tintList = tintList;
        }

        final PorterDuff.Mode mode = ViewCompat.getBackgroundTintMode(view);
        if (mode != null) {
            info.hasTintMode = true;
            info.tintMode = mode;
        }

        // Returns false when the view reports neither a tint list nor a mode, letting the caller
        // fall back to the support and derived tints.
        if (info.hasTintList || info.hasTintMode) {
            DrawableTintManager.applyTint(background, info,
                    view.getDrawableState());
            return true;
        }

        return false;
    }

    /**
     * Above API 21 this is true only when backgroundTint exists, on API 21 it is always true, and
     * below 21 always false; for example API 23 with backgroundTint null returns false, so the
     * view-level tint is skipped.
     */
    public final boolean shouldUseColorFilter() {
        if (Build.VERSION.SDK_INT > 21) {
            return backgroundTint != null;
        } else {
            return (Build.VERSION.SDK_INT == 21);
        }
    }
}
