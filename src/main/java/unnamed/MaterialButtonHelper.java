/*
 * Builds and updates the background drawables of a MaterialButton from its styled attributes.
 * loadFromAttributes must run first: it reads insets, radius, stroke and colors, then installs a
 * ripple background on API 21 and later or a two-layer background before that. On the ripple path,
 * fill and stroke are GradientDrawable layers inside an InsetDrawable with a separate mask; on the
 * older path the stroke is painted by drawStroke with strokePaint. The setters act only when the
 * value differs and then update whichever layers exist.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MaterialButtonHelper {
    /**
     * Read once at class load, and every method branches on it to choose between the ripple layers
     * and the normal layers.
     */
    public static final boolean IS_LOLLIPOP = Build.VERSION.SDK_INT >= 21;
    /**
     * Layers of the pre-21 background; each Drawable field is a DrawableCompat wrapper of the
     * matching GradientDrawable and is where the tint is set.
     */
    @Nullable
    public Drawable normalFillDrawable;
    @Nullable
    public GradientDrawable normalFillLayer;
    @Nullable
    public Drawable normalStrokeDrawable;
    @Nullable
    public GradientDrawable normalStrokeLayer;
    public final MaterialButton button;
    /**
     * Pixel insets shrink the drawn background, the stroke and the mask, and are added to the
     * padding in loadFromAttributes.
     */
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    @Nullable
    public ColorStateList backgroundTint;
    @Nullable
    public PorterDuff.Mode backgroundTintMode;
    public int cornerRadius;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG; only drawStroke draws with this paint, and buttonBounds and
     * strokeBounds below are reused on each of its calls.
     */
    public final Paint strokePaint = new Paint(1);
    public int strokeWidth;
    @Nullable
    public ColorStateList strokeColor;
    public final Rect buttonBounds = new Rect();
    public final RectF strokeBounds = new RectF();
    @Nullable
    public ColorStateList rippleColor;
    /**
     * Layers of the API 21+ background, kept so later setters can change radius, color and tint in
     * place.
     */
    @Nullable
    public GradientDrawable rippleFillLayer;
    @Nullable
    public GradientDrawable rippleStrokeLayer;
    @Nullable
    public GradientDrawable rippleMaskLayer;
    /**
     * Set by applySupportBackgroundTint; nothing in this class clears it.
     */
    public boolean tintApplied = false;

    public MaterialButtonHelper(MaterialButton button) {
        this.button = button;
    }

    public final Drawable createNormalBackground() {
        this.normalFillLayer = new GradientDrawable();
        // The 1.0E-5f added to every radius in this class keeps it above zero even when
        // cornerRadius is 0.
        this.normalFillLayer.setCornerRadius(((float) this.cornerRadius) + 1.0E-5f);
        // -1 is opaque white, which the tint list then recolors; with a null backgroundTint the
        // fill stays white.
        this.normalFillLayer.setColor(-1);
        this.normalFillDrawable = DrawableCompat.wrap(this.normalFillLayer);
        DrawableCompat.setTintList(this.normalFillDrawable, this.backgroundTint);
        PorterDuff.Mode mode = this.backgroundTintMode;
        if (mode != null) {
            DrawableCompat.setTintMode(this.normalFillDrawable, mode);
        }
        this.normalStrokeLayer = new GradientDrawable();
        this.normalStrokeLayer.setCornerRadius(((float) this.cornerRadius) + 1.0E-5f);
        this.normalStrokeLayer.setColor(-1);
        this.normalStrokeDrawable = DrawableCompat.wrap(this.normalStrokeLayer);
        // On this path the second layer is a white shape tinted with rippleColor, not a stroke;
        // the stroke comes from drawStroke.
        DrawableCompat.setTintList(this.normalStrokeDrawable, this.rippleColor);
        return insetLayer(new LayerDrawable(new Drawable[]{this.normalFillDrawable, this.normalStrokeDrawable}));
    }

    @TargetApi(21)
    public final Drawable createRippleBackground() {
        this.rippleFillLayer = new GradientDrawable();
        this.rippleFillLayer.setCornerRadius(((float) this.cornerRadius) + 1.0E-5f);
        this.rippleFillLayer.setColor(-1);
        // Must come after rippleFillLayer is created, because applyBackgroundTint does nothing
        // while that field is null.
        applyBackgroundTint();
        this.rippleStrokeLayer = new GradientDrawable();
        this.rippleStrokeLayer.setCornerRadius(((float) this.cornerRadius) + 1.0E-5f);
        // The transparent fill leaves only this layer's stroke outline visible.
        this.rippleStrokeLayer.setColor(0);
        this.rippleStrokeLayer.setStroke(this.strokeWidth, this.strokeColor);
        InsetDrawable rippleContent = insetLayer(new LayerDrawable(new Drawable[]{this.rippleFillLayer, this.rippleStrokeLayer}));
        this.rippleMaskLayer = new GradientDrawable();
        this.rippleMaskLayer.setCornerRadius(((float) this.cornerRadius) + 1.0E-5f);
        this.rippleMaskLayer.setColor(-1);
        // The mask gets the same radius but no inset here; setMaskBounds places it inside the
        // insets.
        return new RippleBackground(ColorStateListWrapper.toRippleColor(this.rippleColor), rippleContent, this.rippleMaskLayer);
    }

    public void drawStroke(@Nullable Canvas canvas) {
        // Nothing is drawn without a stroke color or with a width of 0 or less.
        if (canvas != null && this.strokeColor != null && this.strokeWidth > 0) {
            // Requires the button to have a background, which loadFromAttributes installs.
            this.buttonBounds.set(this.button.getBackground().getBounds());
            // A stroke is centered on its path, so each edge moves in by half the width plus the
            // inset. Example: bounds (0,0,200,100), strokeWidth 4, left and right insets 0, top
            // and bottom 6 give (2, 8, 198, 92); cornerRadius 8 is drawn as 6, so the outer edge
            // keeps radius 8.
            this.strokeBounds.set(((float) this.buttonBounds.left) + (((float) this.strokeWidth) / 2.0f) + ((float) this.insetLeft),
                    ((float) this.buttonBounds.top) + (((float) this.strokeWidth) / 2.0f) + ((float) this.insetTop),
                    (((float) this.buttonBounds.right) - (((float) this.strokeWidth) / 2.0f)) - ((float) this.insetRight),
                    (((float) this.buttonBounds.bottom) - (((float) this.strokeWidth) / 2.0f)) - ((float) this.insetBottom));
            float cornerRadius = ((float) this.cornerRadius) - (((float) this.strokeWidth) / 2.0f);
            canvas.drawRoundRect(this.strokeBounds, cornerRadius, cornerRadius, this.strokePaint);
        }
    }

    public int getCornerRadius() {
        return this.cornerRadius;
    }

    @Nullable
    public ColorStateList getRippleColor() {
        return this.rippleColor;
    }

    @Nullable
    public ColorStateList getStrokeColor() {
        return this.strokeColor;
    }

    public int getStrokeWidth() {
        return this.strokeWidth;
    }

    public ColorStateList getBackgroundTint() {
        return this.backgroundTint;
    }

    public PorterDuff.Mode getBackgroundTintMode() {
        return this.backgroundTintMode;
    }

    public boolean isTintApplied() {
        return this.tintApplied;
    }

    public void loadFromAttributes(TypedArray attributes) {
        int i = 0;
        this.insetLeft = attributes.getDimensionPixelOffset(StyleableResources.buttonInsetLeft, 0);
        this.insetRight = attributes.getDimensionPixelOffset(StyleableResources.buttonInsetRight, 0);
        this.insetTop = attributes.getDimensionPixelOffset(StyleableResources.buttonInsetTop, 0);
        this.insetBottom = attributes.getDimensionPixelOffset(StyleableResources.buttonInsetBottom, 0);
        this.cornerRadius = attributes.getDimensionPixelSize(StyleableResources.buttonCornerRadius, 0);
        this.strokeWidth = attributes.getDimensionPixelSize(StyleableResources.buttonStrokeWidth, 0);
        // -1 stands for an absent attribute, with SRC_IN handed to parseTintMode as the fallback
        // mode.
        this.backgroundTintMode = TintModeHelper.parseTintMode(attributes.getInt(StyleableResources.buttonBackgroundTintMode, -1), PorterDuff.Mode.SRC_IN);
        this.backgroundTint = ResourceAttributes.getColorStateList(this.button.getContext(), attributes, StyleableResources.buttonBackgroundTint);
        this.strokeColor = ResourceAttributes.getColorStateList(this.button.getContext(), attributes, StyleableResources.buttonStrokeColor);
        this.rippleColor = ResourceAttributes.getColorStateList(this.button.getContext(), attributes, StyleableResources.buttonRippleColor);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth((float) this.strokeWidth);
        Paint paint = this.strokePaint;
        if (this.strokeColor != null) {
            // The paint color resolves against the button's current drawable state, or stays 0
            // (transparent) when there is no stroke color.
            i = this.strokeColor.getColorForState(this.button.getDrawableState(), 0);
        }
        paint.setColor(i);
        // Padding is read before the background is replaced, since installing a background can
        // change a view's padding; it is then set again with each inset added so content stays
        // inside the inset area.
        int paddingStart = ViewCompat.getPaddingStart(this.button);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        this.button.setInternalBackground(IS_LOLLIPOP ? createRippleBackground() : createNormalBackground());
        ViewCompat.setPaddingRelative(this.button, paddingStart + this.insetLeft, paddingTop + this.insetTop, paddingEnd + this.insetRight, paddingBottom + this.insetBottom);
    }

    public void setBackgroundColor(int color) {
        // Does nothing until the background of the matching path has been created.
        if (IS_LOLLIPOP && this.rippleFillLayer != null) {
            this.rippleFillLayer.setColor(color);
        } else if (!IS_LOLLIPOP && this.normalFillLayer != null) {
            this.normalFillLayer.setColor(color);
        }
    }

    public void applySupportBackgroundTint() {
        this.tintApplied = true;
        this.button.setSupportBackgroundTintList(this.backgroundTint);
        this.button.setSupportBackgroundTintMode(this.backgroundTintMode);
    }

    public void setCornerRadius2(int radius) {
        if (this.cornerRadius != radius) {
            this.cornerRadius = radius;
            if (IS_LOLLIPOP && this.rippleFillLayer != null && this.rippleStrokeLayer != null && this.rippleMaskLayer != null) {
                // On API 21 exactly, the layers reached through the installed background also get
                // the radius, besides the stored layer fields.
                if (Build.VERSION.SDK_INT == 21) {
                    getRippleFillLayer().setCornerRadius(((float) radius) + 1.0E-5f);
                    getRippleStrokeLayer().setCornerRadius(((float) radius) + 1.0E-5f);
                }
                this.rippleFillLayer.setCornerRadius(((float) radius) + 1.0E-5f);
                this.rippleStrokeLayer.setCornerRadius(((float) radius) + 1.0E-5f);
                this.rippleMaskLayer.setCornerRadius(((float) radius) + 1.0E-5f);
            } else if (!IS_LOLLIPOP && this.normalFillLayer != null && this.normalStrokeLayer != null) {
                this.normalFillLayer.setCornerRadius(((float) radius) + 1.0E-5f);
                this.normalStrokeLayer.setCornerRadius(((float) radius) + 1.0E-5f);
                // Only this branch invalidates; the redraw also makes drawStroke use the new
                // radius.
                this.button.invalidate();
            }
        }
    }

    public void setRippleColor(@Nullable ColorStateList rippleColor) {
        // Colors are compared by reference here and in the other setters, so an equal but distinct
        // ColorStateList still triggers an update.
        if (this.rippleColor != rippleColor) {
            this.rippleColor = rippleColor;
            // On the ripple path the color goes to the installed RippleDrawable; if none is
            // installed only the field changes, and the next createRippleBackground reads it.
            if (IS_LOLLIPOP && (this.button.getBackground() instanceof RippleDrawable)) {
                ((RippleDrawable) this.button.getBackground()).setColor(rippleColor);
            } else if (!IS_LOLLIPOP && this.normalStrokeDrawable != null) {
                DrawableCompat.setTintList(this.normalStrokeDrawable, rippleColor);
            }
        }
    }

    public void setStrokeColor(@Nullable ColorStateList strokeColor) {
        if (this.strokeColor != strokeColor) {
            this.strokeColor = strokeColor;
            this.strokePaint.setColor(strokeColor != null ? strokeColor.getColorForState(this.button.getDrawableState(), 0) : 0);
            // On API 21+ updateBackground rebuilds the whole ripple background with new layer
            // objects; before 21 it only invalidates, and drawStroke picks up the updated
            // strokePaint.
            updateBackground();
        }
    }

    public void setStrokeWidth(int strokeWidth) {
        if (this.strokeWidth != strokeWidth) {
            this.strokeWidth = strokeWidth;
            this.strokePaint.setStrokeWidth((float) strokeWidth);
            updateBackground();
        }
    }

    public void setBackgroundTint(@Nullable ColorStateList tint) {
        if (this.backgroundTint != tint) {
            this.backgroundTint = tint;
            if (IS_LOLLIPOP) {
                // applyBackgroundTint sets both the tint list and the mode on the existing fill
                // layer.
                applyBackgroundTint();
            } else if (this.normalFillDrawable != null) {
                DrawableCompat.setTintList(this.normalFillDrawable, this.backgroundTint);
            }
        }
    }

    public void setBackgroundTintMode(@Nullable PorterDuff.Mode tintMode) {
        if (this.backgroundTintMode != tintMode) {
            this.backgroundTintMode = tintMode;
            if (IS_LOLLIPOP) {
                applyBackgroundTint();
            } else if (this.normalFillDrawable != null && this.backgroundTintMode != null) {
                DrawableCompat.setTintMode(this.normalFillDrawable, this.backgroundTintMode);
            }
        }
    }

    @Nullable
    public final GradientDrawable getRippleFillLayer() {
        // The casts require the installed background to be a RippleDrawable whose layer 0 is an
        // InsetDrawable around a LayerDrawable; index 0 of that is the fill and index 1 the
        // stroke, and any other shape makes a cast throw ClassCastException.
        if (!IS_LOLLIPOP || this.button.getBackground() == null) {
            return null;
        }
        return (GradientDrawable) ((LayerDrawable) ((InsetDrawable) ((RippleDrawable) this.button.getBackground())
                .getDrawable(0)).getDrawable()).getDrawable(0);
    }

    @Nullable
    public final GradientDrawable getRippleStrokeLayer() {
        if (!IS_LOLLIPOP || this.button.getBackground() == null) {
            return null;
        }
        return (GradientDrawable) ((LayerDrawable) ((InsetDrawable) ((RippleDrawable) this.button.getBackground())
                .getDrawable(0)).getDrawable()).getDrawable(1);
    }

    /**
     * Height comes first. Example: width 200, height 100 and all insets 4 give mask bounds (4, 4,
     * 196, 96).
     */
    public void setMaskBounds(int height, int width) {
        if (this.rippleMaskLayer != null) {
            this.rippleMaskLayer.setBounds(this.insetLeft, this.insetTop, width - this.insetRight, height - this.insetBottom);
        }
    }

    public final void updateBackground() {
        // On API 21+ nothing happens before the ripple layers exist.
        if (IS_LOLLIPOP && this.rippleStrokeLayer != null) {
            this.button.setInternalBackground(createRippleBackground());
        } else if (!IS_LOLLIPOP) {
            this.button.invalidate();
        }
    }

    public final void applyBackgroundTint() {
        // Only the fill layer is tinted; the stroke layer gets its color from setStroke instead.
        if (this.rippleFillLayer != null) {
            DrawableCompat.setTintList(this.rippleFillLayer, this.backgroundTint);
            if (this.backgroundTintMode != null) {
                DrawableCompat.setTintMode(this.rippleFillLayer, this.backgroundTintMode);
            }
        }
    }

    public final InsetDrawable insetLayer(Drawable layer) {
        return new InsetDrawable(layer, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
    }
}
