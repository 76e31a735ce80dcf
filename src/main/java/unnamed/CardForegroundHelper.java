/*
 * Draws a card's stroke as a foreground drawable and grows the card's content padding by the
 * stroke width. Color and width come either from a styled attribute array in loadAttributes or
 * from the setters. Each change rebuilds the foreground with the card's current corner radius, and
 * width changes also reapply the padding.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.RestrictTo;

import com.google.android.material.card.MaterialCardView;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class CardForegroundHelper {
    public final MaterialCardView cardView;
    public int strokeColor;
    public int strokeWidth;

    public CardForegroundHelper(MaterialCardView materialCardView) {
        this.cardView = materialCardView;
    }

    public final void updateContentPadding() {
        // Each side gets the card's current content padding plus the stroke width; for example,
        // padding 8 with width 2 passes 10 for every side.
        this.cardView.f(this.cardView.getContentPaddingLeft() + this.strokeWidth, this.cardView.getContentPaddingTop() + this.strokeWidth, this.cardView.getContentPaddingRight() + this.strokeWidth, this.cardView.getContentPaddingBottom() + this.strokeWidth);
    }

    public final Drawable createForegroundDrawable() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(this.cardView.getRadius());
        int i = this.strokeColor;
        // A color of -1, which is also the default when the attribute is unset, yields a rounded
        // drawable with no stroke.
        if (i == -1) {
            return gradientDrawable;
        }
        gradientDrawable.setStroke(this.strokeWidth, i);
        return gradientDrawable;
    }

    @ColorInt
    public int getStrokeColor() {
        return this.strokeColor;
    }

    @Dimension
    public int getStrokeWidth() {
        return this.strokeWidth;
    }

    public void loadAttributes(TypedArray typedArray) {
        // When the attributes are absent, the color defaults to -1 (no stroke) and the width to 0,
        // so the padding is left unchanged.
        this.strokeColor = typedArray.getColor(CardStyleable.strokeColor, -1);
        this.strokeWidth = typedArray.getDimensionPixelSize(CardStyleable.strokeWidth, 0);
        updateForeground();
        updateContentPadding();
    }

    public void setStrokeColor(@ColorInt int i) {
        // A color change only rebuilds the foreground, because the padding depends on the width
        // alone.
        this.strokeColor = i;
        updateForeground();
    }

    public void setStrokeWidth(@Dimension int i) {
        this.strokeWidth = i;
        updateForeground();
        updateContentPadding();
    }

    public void updateForeground() {
        this.cardView.setForeground(createForegroundDrawable());
    }
}
