package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.quanorix.commongui.gui.common.fragments.ButtonBarView;
import com.quanorix.commongui.gui.common.fragments.CommonFragment;
import com.quanorix.commongui.gui.common.fragments.FragmentView;

/**
 * Keeps form content above the soft keyboard by adjusting the bottom margin of the anchor view
 * and moving the content view between the scroll view and its container.
 */
public class KeyboardLayoutAdjuster implements ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnGlobalFocusChangeListener {

    public final int keyboardMarginPx = ResourceUtils.getDimensionPixelSize(ResourceIds6.KEYBOARD_MARGIN);
    public final View anchorView;
    public View movedView;
    public View focusedView;
    public final FragmentView fragment;
    public Integer currentBottomMargin;
    public long lastLayoutTime;

    public KeyboardLayoutAdjuster(FragmentView fragmentUnderAdjustment, View anchorView) {
        this.fragment = fragmentUnderAdjustment;
        this.anchorView = anchorView;
    }

    /**
     * Finds the scroll view of the layout.
     * @param view root of layout
     * @return scroll view or null if there is none
     */
    public static ScrollView findScrollView(View view) {
        View scroll = view.findViewById(ResourceIds.SCROLL_VIEW_ID);

        // The primary scroll view id is tried before the fallback id; a view with either id that
        // is not a ScrollView yields null.
        if (scroll == null) {
            scroll = view.findViewById(ResourceIds.SCROLL_VIEW_FALLBACK_ID);
        }

        if (scroll instanceof ScrollView) {
            return (ScrollView) scroll;
        } else {
            return null;
        }
    }

    public static boolean detachFromParent(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();

            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
                return true;
            }
        }
        return false;
    }

    /**
     * Creates new adjustment layout that will be moved to scroll view.
     *
     * @param context any view in layout
     * @return new adjustment layout.
     */
    public final RelativeLayout createLayout(View context) {
        // Records the layout time so focus changes during the next 50 ms are ignored by
        // onGlobalFocusChanged.
        lastLayoutTime = System.currentTimeMillis();
        RelativeLayout adjustingLayout = new RelativeLayout(context.getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        adjustingLayout.setLayoutParams(layoutParams);
        adjustingLayout.setId(ResourceIds.ADJUSTING_LAYOUT_ID);

        ScrollView scroll = findScrollView(context);
        if (scroll != null) {
            // Migrate view to adjusting layout.
            if (scroll.getChildAt(0) != null) {
                View child = scroll.getChildAt(0);
                scroll.removeView(child);
                adjustingLayout.addView(child);
            }
            scroll.addView(adjustingLayout);
        } else if (context instanceof ViewGroup) {
            ((ViewGroup) context).addView(adjustingLayout);
        } else {
            Logger2.logWarningValues(KeyboardLayoutAdjuster.class, "${1044}");
            adjustingLayout = null;
        }
        return adjustingLayout;
    }

    /**
     * Gets fragment's navigator.
     *
     * @return navigator
     */
    public final ButtonBarView getFragmentNavigator() {
        return fragment.getButtonBar();
    }

    /**
     * Moves the content view into the adjusting layout or back to its container.
     *
     * @param keyboardVisible is keyboard visible
     */
    public final void moveContent(boolean keyboardVisible) {
        View fragmentRoot = anchorView.getRootView();
        View contentView = fragmentRoot.findViewById(ResourceIds.MOVED_VIEW_ID);
        // A previously moved view that has lost its place in the hierarchy is detached and put
        // back into the content container.
        if (contentView == null && movedView != null && detachFromParent(movedView)) {
            contentView = fragmentRoot.findViewById(ResourceIds.CONTENT_CONTAINER_ID);
            if (contentView instanceof ViewGroup) {
                ((ViewGroup) contentView).addView(movedView);
            }
        }

        // Content is moved only when the keyboard is up and the scroll content is taller than the
        // scroll view.
        if (keyboardVisible && hasScrollableOverflow()) {
            contentView = fragmentRoot.findViewById(ResourceIds.MOVED_VIEW_ID);

            if (contentView != null) {
                movedView = contentView;

                RelativeLayout adjustingLayout = (RelativeLayout) fragmentRoot.findViewById(ResourceIds.ADJUSTING_LAYOUT_ID);

                if (adjustingLayout == null) {
                    adjustingLayout = createLayout(anchorView);
                }

                if (adjustingLayout != null) {
                    // Adjust contentView layout inside the adjusting layout.
                    positionAbove(contentView, adjustingLayout, contentView.getLayoutParams());

                    // Move view to adjusting layout
                    if (contentView.getParent() != adjustingLayout && detachFromParent(contentView)) {
                        adjustingLayout.addView(contentView);
                    }
                }
            }

            getFragmentNavigator().applyPadding(false);
        } else {
            contentView = fragmentRoot.findViewById(ResourceIds.MOVED_VIEW_ID);

            if (contentView != null) {
                movedView = contentView;
                View container = fragmentRoot.findViewById(ResourceIds.CONTENT_CONTAINER_ID);
                // Move view back to actual layout
                if (contentView.getParent() != container && detachFromParent(contentView)) {
                    ((ViewGroup) container).addView(contentView);
                }
            }

            getFragmentNavigator().applyPadding(true);
        }

        // Moving views can drop focus, so the last focused view takes it back.
        if (focusedView != null) {
            focusedView.requestFocus();
        }
    }

    /**
     * Checks whether the anchor view is currently attached.
     *
     * @return is anchor view attached
     */
    public final boolean isAttached() {
        return anchorView.getParent() != null;
    }

    /**
     * Checks whether given scroll view can scroll overflown content.
     *
     * @return can the scroll view scroll overflown content
     */
    public final boolean hasScrollableOverflow() {
        ScrollView scrollView = findScrollView(anchorView);
        return scrollView != null && scrollView.getChildAt(0) != null && scrollView.getHeight() < scrollView.getChildAt(0).getHeight();
    }

    /**
     * Checks whether the keyboard is visible
     *
     * @return Is keyboard visible
     */
    public final boolean isKeyboardVisible() {
        Rect r = new Rect();
        View parentView = (View) anchorView.getParent();
        parentView.getWindowVisibleDisplayFrame(r);
        int screenHeight = anchorView.getRootView().getHeight();
        // r.bottom is the position above soft keypad or device button.
        // if keypad is shown, the r.bottom is smaller than that before.
        int keypadHeight = screenHeight - (r.bottom - r.top);
        return keypadHeight > screenHeight / 3;
    }

    /**
     * Sets layout margin for anchor view based on keyboard visibility and buttons state
     *
     * @param keyboardVisible is keyboard visible
     */
    public final void adjustForKeyboard(boolean keyboardVisible) {
        ButtonBarView v = getFragmentNavigator();
        if (v.isShown() && !keyboardVisible) {
            setBottomMargin(keyboardMarginPx);
            getFragmentNavigator().setHighlighted(true);
        } else {
            setBottomMargin(0);
            // The button bar is highlighted in both branches; only the margin depends on the
            // keyboard.
            getFragmentNavigator().setHighlighted(true);
        }
    }

    /**
     * Requests immediate layout adjustment.
     */
    public void refreshLayout() {
        moveContent(false);
    }

    /**
     * Sets the bottom margin of the view
     *
     * @param bottomMargin margin to set
     */
    public final void setBottomMargin(int bottomMargin) {
        // Layout params are written only when the margin changes, so repeated global layout passes
        // do not trigger relayout.
        if (currentBottomMargin == null || currentBottomMargin != bottomMargin) {
            ViewGroup.LayoutParams layoutParams = anchorView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) layoutParams;
                layoutParams1.bottomMargin = bottomMargin;
                anchorView.setLayoutParams(layoutParams1);
            } else {
                Logger2.logWarningValues(KeyboardLayoutAdjuster.class, "${1043}");
            }
            currentBottomMargin = bottomMargin;
        }
    }

    /**
     * Aligns view to the bottom of target layout, below the first child of the layout
     *
     * @param view   view to position
     * @param target target layout
     * @param params desired layout params
     */
    public final void positionAbove(View view, RelativeLayout target, ViewGroup.LayoutParams params) {
        RelativeLayout.LayoutParams layoutParams;
        if (params instanceof RelativeLayout.LayoutParams) {
            layoutParams = (RelativeLayout.LayoutParams) params;
        } else {
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }

        View fakeBuhbles;
        int fakeId = -1;
        if ((fakeBuhbles = target.getChildAt(0)) != null) {
            fakeId = fakeBuhbles.getId();
            // A child without an id gets a generated one so the BELOW rule can refer to it; an
            // empty layout leaves -1.
            if (fakeId == -1) {
                fakeId = ResourceIds.GENERATED_ID;
                fakeBuhbles.setId(fakeId);
            }
        }
        int[] rules = layoutParams.getRules();
        // Params are reapplied only when the rules differ, so unchanged positions cause no
        // relayout.
        if (rules[RelativeLayout.ALIGN_PARENT_BOTTOM] != RelativeLayout.TRUE || rules[RelativeLayout.BELOW] != fakeId) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.BELOW, fakeId);
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Listens for focus change.
     *
     * @param oldFocus previously focused view
     * @param newFocus new focused view
     */
    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // Focus changes caused within 50 ms of creating the adjusting layout are ignored, so the
        // moved view's focus churn does not replace the remembered view.
        if (isAttached() && lastLayoutTime + 50 < System.currentTimeMillis()) {
            focusedView = newFocus;
        }
    }

    /**
     * Adjusts the layout whenever the global layout changes.
     */
    @Override
    public void onGlobalLayout() {
        if (isAttached()) {
            CommonFragment commonFragment = fragment.getFragment();

            if (commonFragment != null && commonFragment.isListVisible()) {
                // A visible list reserves its items' height as the margin and skips the keyboard
                // handling.
                setBottomMargin(commonFragment.getItemsHeight());
                getFragmentNavigator().setHighlighted(false);
            } else if (getFragmentNavigator() != null) {
                boolean keyboardVisible = isKeyboardVisible();
                adjustForKeyboard(keyboardVisible);
                moveContent(keyboardVisible);
            }
        }
    }
}
