/*
 * Draws an AnimationConfig frame by frame, driven by a ValueAnimator. setConfig swaps the config
 * and requests layout. onMeasure then hands the new size to the config and starts the animator.
 * Each animator update stores the value and invalidates the view, and onDraw passes that value to
 * config.draw. The animation starts only when a measure pass finds a size that differs from the
 * last one.
 */
package com.quanorix.ems.gui.view;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class ValueAnimationView extends View {
    public AnimationConfig config;
    public int height;
    public float progress;
    public ValueAnimator valueAnimator;
    public int width;
    public final ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            // Stores the current keyframe value for the next onDraw; invalidate schedules that
            // draw.
            progress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
            ValueAnimationView.this.invalidate();
        }
    };

    public interface AnimationConfig {
        void draw(Canvas canvas, float progress);
        TimeInterpolator getInterpolator();
        float[] getKeyframes();
        long getDuration();
        int getRepeatMode();
        int getRepeatCount();
        void setSize(int width, int height);
    }

    public ValueAnimationView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ValueAnimationView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public final void startAnimation() {
        // The config's keyframes set the range, for example 0 to 5 for StarRenderer.
        this.valueAnimator = ValueAnimator.ofFloat(this.config.getKeyframes());
        this.valueAnimator.setInterpolator(this.config.getInterpolator());
        this.valueAnimator.setDuration(this.config.getDuration());
        this.valueAnimator.setRepeatMode(this.config.getRepeatMode());
        this.valueAnimator.setRepeatCount(this.config.getRepeatCount());
        this.valueAnimator.addUpdateListener(this.updateListener);
        this.valueAnimator.start();
    }

    public void setConfig(AnimationConfig animationConfig) {
        stopAnimation();
        // Zeroing the size makes the next onMeasure count as a change even at the same size, so
        // setSize and startAnimation run for the new config.
        this.height = 0;
        this.width = 0;
        this.config = animationConfig;
        requestLayout();
    }

    /**
     * Also clears the config, so afterwards onDraw draws nothing. setConfig assigns the new config
     * only after calling this.
     */
    public void stopAnimation() {
        if (this.valueAnimator != null) {
            this.valueAnimator.cancel();
            // Detaches the listener so that the cancelled animator stops updating progress and
            // invalidating the view.
            this.valueAnimator.removeUpdateListener(this.updateListener);
            this.valueAnimator = null;
        }
        this.config = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.config != null) {
            this.config.draw(canvas, this.progress);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes whatever their mode, so under AT_MOST the view fills the most space
        // it is offered.
        int contentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int contentHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(contentWidth, contentHeight);
        // A re-measure at an unchanged size leaves the running animation alone.
        if (this.config != null && (this.width != contentWidth || this.height != contentHeight)) {
            this.width = contentWidth;
            this.height = contentHeight;
            this.config.setSize(contentWidth, contentHeight);
            startAnimation();
        }
    }
}
