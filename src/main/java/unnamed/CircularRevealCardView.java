/*
 * CardView that implements the Material circular reveal widget interface but supports none of it.
 * Every reveal getter and setter, plus a() and b(), throws a NullPointerException through throw
 * null, while isOpaque and draw just defer to CardView.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.circularreveal.CircularRevealWidget;

/**
 * Stub card view: every circular reveal method throws.
 */
public class CircularRevealCardView extends CardView implements CircularRevealWidget {

    @Override
    public void b() {
        throw null;
    }

    @Override
    public void a() {
        throw null;
    }

    @Override
    public boolean isOpaque() {
        return super.isOpaque();
    }

    @Override
    public int getCircularRevealScrimColor() {
        throw null;
    }

    @Override
    public void setCircularRevealScrimColor(@ColorInt int color) {
        throw null;
    }

    @Nullable
    @Override
    public CircularRevealWidget.RevealInfo getRevealInfo() {
        throw null;
    }

    @Override
    public void setRevealInfo(@Nullable CircularRevealWidget.RevealInfo revealInfo) {
        throw null;
    }

    @Nullable
    public Drawable getCircularRevealOverlayDrawable() {
        throw null;
    }

    @Override
    public void setCircularRevealOverlayDrawable(@Nullable Drawable drawable) {
        throw null;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    /**
     * The only constructor is protected and passes null for both the context and the attribute set
     * to CardView.
     */
    protected CircularRevealCardView() {
        super(null, null);
    }
}
