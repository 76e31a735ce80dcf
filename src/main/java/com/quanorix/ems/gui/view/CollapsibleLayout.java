/*
 * Animates a FrameLayout's height open from 1 pixel to its content height, and closed until it is
 * hidden, each over 200 ms. The expanded flag starts from the first styleable attribute, default
 * true, and while it is true the layout starts hidden. expand sets the flag false, collapse sets
 * it true, and toggle picks expand while it is true.
 */
package com.quanorix.ems.gui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class CollapsibleLayout extends FrameLayout {
    public int expandedHeight;
    public boolean expanded;
    public int collapseStartHeight;

    public CollapsibleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollapsibleLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        setupAnimations();
    }

    public void collapse() {
        // The current measured height is the start point that collapseAnimation shrinks from.
        collapseStartHeight = getMeasuredHeight();
        expanded = true;
        // clearAnimation stops a running expand or collapse before the new one starts.
        clearAnimation();
        startAnimation(collapseAnimation);
    }

    public void expand() {
        measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        expandedHeight = getMeasuredHeight();

        // The height starts at 1 pixel so the layout looks closed when it is made visible.
        getLayoutParams().height = 1;
        setVisibility(View.VISIBLE);

        expanded = false;

        clearAnimation();
        startAnimation(expandAnimation);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CollapsibleLayout);
        expanded = a.getBoolean(0, true);
        a.recycle();
    }

    public final Animation expandAnimation = new Animation() {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // Grows linearly, so 300 at half time gives 150, then switches to WRAP_CONTENT at the
            // end so later content changes resize it.
            getLayoutParams().height = interpolatedTime == 1
                    ? ViewGroup.LayoutParams.WRAP_CONTENT
                    : (int) (expandedHeight * interpolatedTime);
            requestLayout();
        }
    };

    public final Animation collapseAnimation = new Animation() {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            if (interpolatedTime == 1) {
                // At the end the view is hidden with GONE instead of being given a zero height.
                setVisibility(View.GONE);
            } else {
                // Shrinks linearly; starting from 300, a quarter of the way through gives 225.
                getLayoutParams().height = collapseStartHeight - (int) (collapseStartHeight * interpolatedTime);
                requestLayout();
            }
        }
    };

    public final void setupAnimations() {
        if (expanded) {
            setVisibility(View.GONE);
        }

        expandAnimation.setDuration(200);
        collapseAnimation.setDuration(200);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        if (isExpanded()) {
            expand();
        } else {
            collapse();
        }
    }
}
