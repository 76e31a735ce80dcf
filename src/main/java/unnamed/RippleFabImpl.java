/*
 * Handles elevation, shadow padding and ripple color for a floating button on API 21 and later. On
 * API 21 itself, x refreshes the drawable state and w sets elevation and translationZ directly
 * from the enabled, pressed, focused and hovered flags; on later releases x installs a
 * StateListAnimator built from createElevationAnimator. When u reports compat padding, m derives
 * symmetric padding from the current elevation plus o, and y wraps the background drawable k in an
 * InsetDrawable sized by the given rect.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;

@RequiresApi(21)
public class RippleFabImpl extends com.google.android.material.floatingactionbutton.a {
    /**
     * Most recent wrapper built by y; left as it was when compat padding is off.
     */
    public InsetDrawable insetDrawable;

    public RippleFabImpl(FloatingButtonView floatingButtonView, IndicatorTarget indicatorTarget) {
        super(floatingButtonView, indicatorTarget);
    }

    @NonNull
    public final Animator createElevationAnimator(float f, float f2) {
        // Sets elevation to f at once while translationZ animates to f2 over 100 ms, both under
        // interpolator A.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(this.t, "elevation", new float[]{f}).setDuration(0)).with(ObjectAnimator.ofFloat(this.t, View.TRANSLATION_Z, new float[]{f2}).setDuration(100));
        animatorSet.setInterpolator(com.google.android.material.floatingactionbutton.a.A);
        return animatorSet;
    }

    @Override
    public void K(ColorStateList colorStateList) {
        // A ripple background takes the converted color directly; any other drawable goes through
        // the superclass.
        Drawable drawable = this.k;
        if (drawable instanceof RippleDrawable) {
            ((RippleDrawable) drawable).setColor(ColorStateListWrapper.toRippleColor(colorStateList));
        } else {
            super.K(colorStateList);
        }
    }

    @Override
    public boolean C() {
        return false;
    }

    @Override
    public float j() {
        return this.t.getElevation();
    }

    @Override
    public void m(Rect rect) {
        if (this.u.hasCompatPadding()) {
            float d = this.u.getRadius();
            // Padding grows with elevation plus o; left and right take the ceiling of one helper
            // result and top and bottom the ceiling of the other, so opposite sides are always
            // equal.
            float j = j() + this.o;
            int ceil = (int) Math.ceil(SelectionMath.expandIfSelected(j, d, false));
            int ceil2 = (int) Math.ceil(SelectionMath.scaleIfSelected(j, d, false));
            rect.set(ceil, ceil2, ceil, ceil2);
            return;
        }
        rect.set(0, 0, 0, 0);
    }

    @Override
    public void s() {
    }

    @Override
    public void u() {
        Q();
    }

    @Override
    public void w(int[] iArr) {
        // Only API 21 is handled here; later releases rely on the StateListAnimator that x
        // installs.
        if (Build.VERSION.SDK_INT == 21) {
            if (this.t.isEnabled()) {
                this.t.setElevation(this.m);
                // Pressed is tested before focus or hover, so a view that is both pressed and
                // focused gets o, not n.
                if (this.t.isPressed()) {
                    this.t.setTranslationZ(this.o);
                } else if (this.t.isFocused() || this.t.isHovered()) {
                    this.t.setTranslationZ(this.n);
                } else {
                    this.t.setTranslationZ(0.0f);
                }
            } else {
                this.t.setElevation(0.0f);
                this.t.setTranslationZ(0.0f);
            }
        }
    }

    @Override
    public void x(float f, float f2, float f3) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt == 21) {
            this.t.refreshDrawableState();
        } else {
            StateListAnimator stateListAnimator = new StateListAnimator();
            // A StateListAnimator runs the first state set that matches, so this add order decides
            // which animation plays; B uses f3, C to E use f2, and G drops both values to 0.
            stateListAnimator.addState(com.google.android.material.floatingactionbutton.a.B, createElevationAnimator(f, f3));
            stateListAnimator.addState(com.google.android.material.floatingactionbutton.a.C, createElevationAnimator(f, f2));
            stateListAnimator.addState(com.google.android.material.floatingactionbutton.a.D, createElevationAnimator(f, f2));
            stateListAnimator.addState(com.google.android.material.floatingactionbutton.a.E, createElevationAnimator(f, f2));
            AnimatorSet animatorSet = new AnimatorSet();
            ArrayList<Animator> arrayList = new ArrayList<>();
            arrayList.add(ObjectAnimator.ofFloat(this.t, "elevation", new float[]{f}).setDuration(0));
            // On API 22 to 24 an extra 100 ms step animates translationZ to its current value,
            // holding it before the drop to 0.
            if (sdkInt >= 22 && sdkInt <= 24) {
                ImageButton imageButton = this.t;
                arrayList.add(ObjectAnimator.ofFloat(imageButton, View.TRANSLATION_Z, new float[]{imageButton.getTranslationZ()}).setDuration(100));
            }
            arrayList.add(ObjectAnimator.ofFloat(this.t, View.TRANSLATION_Z, new float[]{0.0f}).setDuration(100));
            animatorSet.playSequentially(arrayList.toArray(new Animator[0]));
            animatorSet.setInterpolator(com.google.android.material.floatingactionbutton.a.A);
            stateListAnimator.addState(com.google.android.material.floatingactionbutton.a.F, animatorSet);
            stateListAnimator.addState(com.google.android.material.floatingactionbutton.a.G, createElevationAnimator(0.0f, 0.0f));
            this.t.setStateListAnimator(stateListAnimator);
        }
        // Q runs whenever compat padding is on, after the animator setup on every release.
        if (this.u.hasCompatPadding()) {
            Q();
        }
    }

    @Override
    public void y(Rect rect) {
        if (this.u.hasCompatPadding()) {
            // The inset wrapper is kept in insetDrawable and becomes the background; without
            // compat padding k is set unwrapped.
            this.insetDrawable = new InsetDrawable(this.k, rect.left, rect.top, rect.right, rect.bottom);
            this.u.setBackgroundDrawable(this.insetDrawable);
            return;
        }
        this.u.setBackgroundDrawable(this.k);
    }
}
