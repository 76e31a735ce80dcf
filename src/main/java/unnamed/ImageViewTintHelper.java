/*
 * Applies image tint to an ImageView's drawable, choosing between the tint the view reports
 * through ImageViewCompat and tint state held by this helper. imageTintInfo is filled by the
 * support tint setters. Those setters and setImageResourceCompat each re-run
 * applySupportImageTint, so the drawable reflects the change at once. loadFromAttributes reads a
 * compat source drawable, the tint and the tint mode from XML attributes at inflation.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.core.view.ViewCompat;
import androidx.appcompat.widget.TintTypedArray;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
public class ImageViewTintHelper {
    // Tint set through the support setters; it outranks srcTintInfo when applySupportImageTint
    // picks a tint.
    public TintState imageTintInfo;
    // Only read here: it is the last fallback tint and, above API 21, it decides whether the
    // view's own tint is tried first.
    public TintState srcTintInfo;
    // Scratch state reused by applyPlatformTint so that no new object is made on each call.
    public TintState tmpInfo;
    @NonNull
    public final ImageView view;

    public ImageViewTintHelper(@NonNull ImageView imageView) {
        this.view = imageView;
    }

    // Copies the tint list and mode that the view reports into the scratch state and tints the
    // drawable with them. It returns false when the view reports neither, so the caller falls back
    // to this helper's own state.
    public final boolean applyPlatformTint(@NonNull Drawable drawable) {
        if (this.tmpInfo == null) {
            this.tmpInfo = new TintState();
        }
        TintState tintState = this.tmpInfo;
        tintState.reset();
        ColorStateList imageTintList = ImageViewCompat.getImageTintList(this.view);
        if (imageTintList != null) {
            tintState.hasTint = true;
            tintState.tintList = imageTintList;
        }
        PorterDuff.Mode imageTintMode = ImageViewCompat.getImageTintMode(this.view);
        if (imageTintMode != null) {
            tintState.hasTintMode = true;
            tintState.tintMode = imageTintMode;
        }
        // Either a list or a mode is enough to tint; both are not required.
        if (tintState.hasTint || tintState.hasTintMode) {
            AppCompatDrawableManager.tintDrawable(drawable, tintState, this.view.getDrawableState());
            return true;
        }
        return false;
    }

    // Precedence is: the view's own tint (when shouldApplyFrameworkTint allows it and one exists),
    // then imageTintInfo, then srcTintInfo, and only the first that applies is used. With no
    // drawable nothing is tinted.
    public void applySupportImageTint() {
        Drawable drawable = this.view.getDrawable();
        if (drawable != null) {
            DrawableUtils.fixDrawable(drawable);
        }
        if (drawable != null) {
            if (shouldApplyFrameworkTint() && applyPlatformTint(drawable)) {
                return;
            }
            TintState tintState = this.imageTintInfo;
            if (tintState != null) {
                AppCompatDrawableManager.tintDrawable(drawable, tintState, this.view.getDrawableState());
                return;
            }
            TintState srcTintState = this.srcTintInfo;
            if (srcTintState != null) {
                AppCompatDrawableManager.tintDrawable(drawable, srcTintState, this.view.getDrawableState());
            }
        }
    }

    public ColorStateList getSupportImageTintList() {
        TintState tintState = this.imageTintInfo;
        if (tintState != null) {
            return tintState.tintList;
        }
        return null;
    }

    public PorterDuff.Mode getSupportImageTintMode() {
        TintState tintState = this.imageTintInfo;
        if (tintState != null) {
            return tintState.tintMode;
        }
        return null;
    }

    // On API 21 and above, a RippleDrawable background makes this report no overlapping rendering;
    // below 21 it always reports true.
    public boolean hasOverlappingRendering() {
        Drawable background = this.view.getBackground();
        if (Build.VERSION.SDK_INT >= 21) {
            return !(background instanceof RippleDrawable);
        }
        return true;
    }

    // i is the default style attribute, passed both to obtainStyledAttributes and to
    // saveAttributeDataForStyleable; the default style resource is 0.
    public void loadFromAttributes(AttributeSet attributeSet, int i) {
        Drawable drawable = null;
        TintTypedArray obtainStyledAttributes = TintTypedArray.obtainStyledAttributes(this.view.getContext(), attributeSet, StyleableIds.IMAGE_VIEW_ATTRS, i, 0);
        ImageView imageView = this.view;
        ViewCompat.saveAttributeDataForStyleable(imageView, imageView.getContext(), StyleableIds.IMAGE_VIEW_ATTRS, attributeSet, obtainStyledAttributes.getWrappedTypeArray(), i, 0);
        try {
            Drawable currentDrawable = this.view.getDrawable();
            // A drawable already on the view wins; the compat source attribute is read only when
            // the view has none, and -1 marks a missing resource id.
            if (currentDrawable == null) {
                int resourceId = obtainStyledAttributes.getResourceId(StyleableIds.SRC_COMPAT_ATTR, -1);
                if (resourceId != -1 && (drawable = AppResourceCompat.getDrawable(this.view.getContext(), resourceId)) != null) {
                    this.view.setImageDrawable(drawable);
                }
                // If the view had no drawable and the attribute yields none, currentDrawable stays
                // null and fixDrawable is skipped.
                currentDrawable = drawable;
            }
            if (currentDrawable != null) {
                DrawableUtils.fixDrawable(currentDrawable);
            }
            if (obtainStyledAttributes.hasValue(StyleableIds.TINT_ATTR)) {
                ImageViewCompat.setImageTintList(this.view, obtainStyledAttributes.getColorStateList(StyleableIds.TINT_ATTR));
            }
            if (obtainStyledAttributes.hasValue(StyleableIds.TINT_MODE_ATTR)) {
                // The mode int is parsed with null as the default, and the result is handed
                // straight to setImageTintMode.
                ImageViewCompat.setImageTintMode(this.view, DrawableUtils.parseTintMode(obtainStyledAttributes.getInt(StyleableIds.TINT_MODE_ATTR, -1), null));
            }
        } finally {
            // Recycling in finally returns the typed array even when reading an attribute throws.
            obtainStyledAttributes.recycle();
        }
    }

    // A resource id of 0 clears the image. Otherwise the drawable is loaded and may come back
    // null, which also clears it. Tint is then re-applied to whatever the view now holds.
    public void setImageResourceCompat(int i) {
        Drawable drawable;
        if (i != 0) {
            drawable = AppResourceCompat.getDrawable(this.view.getContext(), i);
            if (drawable != null) {
                DrawableUtils.fixDrawable(drawable);
            }
        } else {
            drawable = null;
        }
        this.view.setImageDrawable(drawable);
        applySupportImageTint();
    }

    public void setSupportImageTintList(ColorStateList colorStateList) {
        if (this.imageTintInfo == null) {
            this.imageTintInfo = new TintState();
        }
        TintState tintState = this.imageTintInfo;
        // The flag is set even for a null list, which makes imageTintInfo non-null, so it then
        // outranks srcTintInfo.
        tintState.tintList = colorStateList;
        tintState.hasTint = true;
        applySupportImageTint();
    }

    public void setSupportImageTintMode(PorterDuff.Mode mode) {
        if (this.imageTintInfo == null) {
            this.imageTintInfo = new TintState();
        }
        TintState tintState = this.imageTintInfo;
        // As with the tint list, a null mode still marks the mode as set.
        tintState.tintMode = mode;
        tintState.hasTintMode = true;
        applySupportImageTint();
    }

    // Worked cases: on API 19 this returns false, on API 21 it returns true whatever the state,
    // and on API 23 it returns true only when srcTintInfo is set.
    public final boolean shouldApplyFrameworkTint() {
        int i = Build.VERSION.SDK_INT;
        if (i <= 21) {
            return i == 21;
        }
        return this.srcTintInfo != null;
    }
}
