/*
 * Draws a small row of circles (one, since dotAmount is 1) that each slide across the view while
 * fading in and out, repeating without end. When the view's width changes, onSizeChanged calls
 * refresh, which rebuilds the dots and their animator sets from the new width and starts them. The
 * animators drive each Dot through its setX and setAlpha setters. Those setters invalidate this
 * view, so onDraw repaints every dot at its current position and alpha.
 */
package com.quanorix.ems.next.feature.payprotection.presentation.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.quanorix.ems2.megafon.R;

import java.util.ArrayList;
import java.util.List;

public class ProgressDotAnimation extends View {
    public int width;
    public double animationDuration = 500;
    public final double stepDelay;
    public final long duration;
    private final int dotAmount = 1;
    public ArrayList<Dot> dots;
    public final List<Animator> animators;

    public ProgressDotAnimation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void refresh() {
        rebuildAnimations();
    }

    public final void rebuildAnimations() {
        dots.clear();
        animators.clear();
        for (int i = 1; i <= dotAmount; ++i) {
            // With one dot and a 300 px width, i = 1 gives startX = 20 + 1 + 5 = 26, endX = 300 -
            // (0 + 10 + 5) = 285 and startDelay = 0, so the dot travels from x 26 to 285 at y 21
            // with no initial delay.
            final float startX = i * 20 + 1 + i * 5;
            final float endX = width - ((dotAmount - i) * 20 + 10 + i * 5);
            final long startDelay = (long) ((dotAmount - i) * stepDelay);
            Dot dot = new Dot(startX, 21F);
            dot.setCallback(this);
            dots.add(dot);
            // ObjectAnimator finds the "x" and "alpha" properties by reflection, calling Dot.setX
            // and Dot.setAlpha; alpha goes 0 to 255 and back to 0 within each cycle while x eases
            // in and out.
            ObjectAnimator positionAnim = ObjectAnimator.ofFloat(dot, "x", startX, endX);
            ObjectAnimator alphaAnim = ObjectAnimator.ofInt(dot, "alpha", 0, 255, 0);
            positionAnim.setDuration(duration);
            positionAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            positionAnim.setStartDelay(startDelay);
            positionAnim.setRepeatMode(ValueAnimator.RESTART);
            positionAnim.setRepeatCount(ValueAnimator.INFINITE);

            alphaAnim.setDuration(duration);
            alphaAnim.setInterpolator(new LinearInterpolator());
            alphaAnim.setStartDelay(startDelay);
            alphaAnim.setRepeatMode(ValueAnimator.RESTART);
            alphaAnim.setRepeatCount(ValueAnimator.INFINITE);

            // Both animators share duration, delay and infinite restart, so playing them together
            // keeps each fade aligned with each pass across.
            AnimatorSet set = new AnimatorSet();
            set.playTogether(positionAnim, alphaAnim);
            animators.add(set);
        }
        startAnimators();
    }

    public void startAnimators() {
        for (Animator animator : animators) {
            animator.start();
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        for (Dot dot : dots) {
            dot.draw(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilding only on a real width change avoids restarting the animators when just the
        // height changes.
        if (width != w) {
            width = w;
            refresh();
        }
    }

    public void setAnimationDuration(int duration) {
        this.animationDuration = duration;
    }

    public ProgressDotAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With animationDuration 500 and one dot, stepDelay and duration both come to 500 ms,
        // fixed here at construction.
        stepDelay = animationDuration / dotAmount;
        duration = (long) (animationDuration / dotAmount);
        dots = new ArrayList<>();
        animators = new ArrayList<>();
    }

    public class Dot extends Drawable { //x,y = circle centre
        public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public float x, y;

        public Dot(float x, float y) {
            this.x = x;
            this.y = y;
            paint.setColor(getResources().getColor(R.color.eset_bright_turquoise));
            // setColor also sets the paint's alpha from the colour, so the zero alpha must come
            // after it for the dot to start hidden.
            paint.setAlpha(0);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            canvas.drawCircle(x, y, 10F, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            // Skipping unchanged values avoids redundant redraws; invalidate here is the enclosing
            // view's, which leads to onDraw.
            if (alpha != paint.getAlpha()) {
                paint.setAlpha(alpha);
                invalidate();
            }
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        @SuppressWarnings("unused")
        @Keep
        public void setX(float x) {
            this.x = x;
            invalidate();
        }
    }


}
