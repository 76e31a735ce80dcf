/*
 * Base view group for a bar that lays its children out in a row, fades itself in and out, and
 * consumes every touch and hover event. Subclasses supply setContentHeight, which
 * onConfigurationChanged calls with the styled bar height. animateVisibility hands the new
 * animator and the target visibility to the shared inner listener, which stores them.
 * getAnimatedVisibility reports that target while an animator is held, and the overriding
 * setVisibility cancels that animator.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ActionMenuView;
import androidx.core.view.ViewCompat;

public abstract class AnimatedToolbarView extends ViewGroup {

  /**
   * Built once in the constructor; it is the given context itself when the theme attribute is
   * missing or resolves to resource 0.
   */
  public final Context themedContext;

  public ActionMenuView menuView;
  public androidx.appcompat.widget.a actionBar;
  public int contentHeight;

  public ViewPropertyAnimatorWrapper visibilityAnimator;

  public boolean touchDisabled;
  public boolean hoverDisabled;

  public final VisibilityAnimatorListener visibilityListener = new VisibilityAnimatorListener();

  public AnimatedToolbarView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AnimatedToolbarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedValue typedValue = new TypedValue();
    if (context.getTheme().resolveAttribute(ThemeAttrs.contextTheme, typedValue, true)
        && typedValue.resourceId != 0) {
      themedContext = new ContextThemeWrapper(context, typedValue.resourceId);
    } else {
      themedContext = context;
    }
  }

  public abstract void setContentHeight(int height);

  /**
   * Integer.MIN_VALUE is MeasureSpec.AT_MOST. Returns the width left, never below 0: 300
   * available, a 120 wide child and 8 spacing leave 172.
   */
  public int measureChild(View view, int availableWidth, int heightMeasureSpec, int spacing) {
    view.measure(MeasureSpec.makeMeasureSpec(availableWidth, Integer.MIN_VALUE), heightMeasureSpec);
    return Math.max(0, (availableWidth - view.getMeasuredWidth()) - spacing);
  }

  /**
   * Centres the child vertically in height below y, starting at x or, when reverse, ending at x,
   * and returns the signed width to add to x: width 40 at x 100 spans 100 to 140 and returns 40,
   * or spans 60 to 100 and returns -40.
   */
  public int positionChild(View view, int x, int y, int height, boolean reverse) {
    int measuredWidth = view.getMeasuredWidth();
    int measuredHeight = view.getMeasuredHeight();
    int childTop = y + ((height - measuredHeight) / 2);
    int offset = 0;
    if (reverse) {
      view.layout(x - measuredWidth, childTop, x, childTop + measuredHeight);
    } else {
      view.layout(x, childTop, measuredWidth + x, childTop + measuredHeight);
      offset = measuredWidth;
    }
    return reverse ? -measuredWidth : offset;
  }

  /**
   * Cancels the held animator first so two fades don't drive alpha together.
   */
  public ViewPropertyAnimatorWrapper animateVisibility(int visibility, long duration) {
    ViewPropertyAnimatorWrapper viewPropertyAnimatorWrapper = visibilityAnimator;
    if (viewPropertyAnimatorWrapper != null) {
      viewPropertyAnimatorWrapper.cancel2();
    }
    ViewPropertyAnimatorWrapper animator;
    if (visibility == 0) {
      if (getVisibility() != View.VISIBLE) {
        // 0 is View.VISIBLE; a view that is not visible is set transparent first so the fade-in
        // starts from alpha 0.
        setAlpha(0.0f);
      }
      animator = ViewCompat.b(this).alpha2(1.0f);
      animator.setDuration2(duration);
      animator.setListener2(visibilityListener.withAnimator(animator, visibility));
    } else {
      animator = ViewCompat.b(this).alpha2(0.0f);
      animator.setDuration2(duration);
      animator.setListener2(visibilityListener.withAnimator(animator, visibility));
    }
    return animator;
  }

  /**
   * While a fade is held this is its target visibility, not the current one.
   */
  public int getAnimatedVisibility() {
    return visibilityAnimator != null ? visibilityListener.finalVisibility : getVisibility();
  }

  public int getContentHeight() {
    return contentHeight;
  }

  @Override
  public void onConfigurationChanged(Configuration configuration) {
    super.onConfigurationChanged(configuration);
    TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(null, StyleableAttrs.bar, ThemeAttrs.barStyle, 0);
    setContentHeight(obtainStyledAttributes.getLayoutDimension(StyleableAttrs.barHeight, 0));
    obtainStyledAttributes.recycle();
    androidx.appcompat.widget.a widget = actionBar;
    if (widget != null) {
      widget.F(configuration);
    }
  }

  @Override
  public boolean onHoverEvent(MotionEvent motionEvent) {
    int actionMasked = motionEvent.getActionMasked();
    // 9, 10 and 3 are ACTION_HOVER_ENTER, ACTION_HOVER_EXIT and ACTION_CANCEL: if the superclass
    // rejects the enter event, the rest of that hover sequence bypasses it until exit or cancel
    // resets the flag.
    if (actionMasked == 9) {
      hoverDisabled = false;
    }
    if (!hoverDisabled) {
      boolean onHoverEvent = super.onHoverEvent(motionEvent);
      if (actionMasked == 9 && !onHoverEvent) {
        hoverDisabled = true;
      }
    }
    if (actionMasked == 10 || actionMasked == 3) {
      hoverDisabled = false;
    }
    return true;
  }

  @Override
  public boolean onTouchEvent(MotionEvent motionEvent) {
    int actionMasked = motionEvent.getActionMasked();
    // Same scheme for touch, with 0 as ACTION_DOWN and 1 as ACTION_UP; returning true keeps events
    // from reaching views behind the bar.
    if (actionMasked == 0) {
      touchDisabled = false;
    }
    if (!touchDisabled) {
      boolean onTouchEvent = super.onTouchEvent(motionEvent);
      if (actionMasked == 0 && !onTouchEvent) {
        touchDisabled = true;
      }
    }
    if (actionMasked == 1 || actionMasked == 3) {
      touchDisabled = false;
    }
    return true;
  }

  @Override
  public void setVisibility(int visibility) {
    if (visibility != getVisibility()) {
      ViewPropertyAnimatorWrapper viewPropertyAnimatorWrapper = visibilityAnimator;
      if (viewPropertyAnimatorWrapper != null) {
        viewPropertyAnimatorWrapper.cancel2();
      }
      super.setVisibility(visibility);
    }
  }

    /**
     * One listener is reused: withAnimator rebinds it to each animation, and canceled, set by
     * onViewShown, stops onViewHidden from applying the stored target.
     */
    public class VisibilityAnimatorListener implements ViewActionListener {

        public int finalVisibility;
        public boolean canceled = false;

        public VisibilityAnimatorListener withAnimator(ViewPropertyAnimatorWrapper animator, int visibility) {
            visibilityAnimator = animator;
            finalVisibility = visibility;
            return this;
        }

        @Override
    public void onViewShown(View view) {
            canceled = true;
        }

        @Override
    public void onViewClicked(View view) {
            // Goes to the superclass to bypass the override, which would cancel this same
            // animator.
            AnimatedToolbarView.super.setVisibility(View.VISIBLE);
            canceled = false;
        }

        @Override
    public void onViewHidden(View view) {
            if (!canceled) {
                // Clearing the animator makes getAnimatedVisibility fall back to the real
                // visibility.
                visibilityAnimator = null;
                AnimatedToolbarView.super.setVisibility(finalVisibility);
            }
        }
    }

    /**
     * x 100 and amount 40 give 60 when reverse, 140 otherwise.
     */
    public static int adjustForDirection(int x, int amount, boolean reverse) {
        return reverse ? x - amount : x + amount;
    }
}
