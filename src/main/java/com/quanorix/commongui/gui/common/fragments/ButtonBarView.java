/*
 * Drives a two-button bar, positive and negative, bound to the root view passed to onViewClicked.
 * setActions shows the bar and binds each GuiAction to its button. A button whose action is null
 * is hidden, and the whole bar is hidden when both are null. A click finds which button was
 * pressed, and notifyAction passes the action's request to requestAccess. The action id reaches
 * the listener only from that callback. Compact style, highlight and side padding are kept in
 * fields and applied to rootView3. Most methods need onViewClicked first, while hide, reset and
 * setHighlighted check for a missing root.
 */
package com.quanorix.commongui.gui.common.fragments;

import android.view.View;
import android.widget.Button;

import unnamed.DimenIds;
import unnamed.Dispatcher;
import unnamed.DrawableIds;
import unnamed.GuiAction;
import unnamed.ResourceIds;
import unnamed.ResourceUtils;
import unnamed.CompatUtils;
import unnamed.ViewClickListener;
import unnamed.AnimationUtils2;

public class ButtonBarView extends GuiPresenter implements ViewClickListener {
    public GuiAction negativeAction;
    public Button negativeButton;
    public GuiAction positiveAction;
    public Button positiveButton;
    public View rootView3;
    public ActionListener listener3;
    public boolean paddingEnabled = false;
    /**
     * Holds a dimension resource id, not pixels; applyPadding resolves it with
     * getDimensionPixelSize.
     */
    public int paddingPx = DimenIds.buttonBarExtraPadding;
    public boolean visible = false;
    public boolean highlighted = false;
    public boolean compactStyle = false;

    @Override
    public void release() {
        // With the listener cleared, a request callback arriving after release forwards nothing,
        // since onDone checks for null.
        this.listener3 = null;
        super.release();
    }

    public void setNegativeEnabled(boolean z) {
        this.negativeButton.setEnabled(z);
        // A disabled negative button also dims to 40% alpha; the positive button only changes its
        // enabled state.
        this.negativeButton.setAlpha(z ? 1.0f : 0.4f);
    }

    public void setPositiveEnabled(boolean z) {
        this.positiveButton.setEnabled(z);
    }

    public void setActions(GuiAction positive, GuiAction negative) {
        // The bar is shown first and hidden again below if both actions are null, so
        // setActions(null, null) leaves it gone with visible false.
        this.rootView3.setVisibility(0);
        this.visible = true;
        this.positiveAction = positive;
        bindButton(this.positiveButton, this.positiveAction);
        this.negativeAction = negative;
        bindButton(this.negativeButton, this.negativeAction);
        if (positive == null && negative == null) {
            hide();
        }
    }

    public boolean isShown() {
        // True only when a root is bound and the bar was last shown by setActions; hide clears the
        // flag.
        return this.rootView3 != null && this.visible;
    }

    public final void notifyAction(final GuiAction action) {
        if (action != null) {
            requestAccess(action.getRequest(), new Dispatcher.Callback() {
                @Override
                public void onDone() {
                    if (listener3 != null) {
                        // The listener is read when the callback runs, not when the click
                        // happened, so a release in between drops the action.
                        listener3.onAction(action.getId());
                    }
                }
            });
        }
    }

    @Override
    public void onViewClicked(View view) {
        this.rootView3 = view;
        // Padding is applied once on bind, with the extra amount, and only if
        // setPaddingEnabled(true) was called beforehand.
        applyPadding(true);
        View view2 = this.rootView3;
        this.positiveButton = (Button) view2.findViewById(ResourceIds.positiveButton);
        this.positiveButton.setOnClickListener(this);
        this.negativeButton = (Button) view2.findViewById(ResourceIds.negativeButton);
        this.negativeButton.setOnClickListener(this);
        CompatUtils.invalidateIfSupported(view);
    }

    public final void applyBackground(boolean z) {
        int i;
        if (z) {
            View view = this.rootView3;
            if (this.compactStyle) {
                i = DrawableIds.buttonBarCompact;
            } else {
                i = DrawableIds.buttonBar;
            }
            AnimationUtils2.setBackgroundKeepPadding(view, i);
            return;
        }
        // Resource 0 removes the background while keeping the view's padding.
        AnimationUtils2.setBackgroundKeepPadding(this.rootView3, 0);
    }

    public void applyPadding(boolean z) {
        if (this.paddingEnabled) {
            // Left and right get the base padding plus, when z is true, the extra dimension. For
            // example, a base of 16 px and an extra of 8 px give 24 px on each side, while top and
            // bottom keep their current values.
            int padding = ResourceUtils.getDimensionPixelSize(DimenIds.buttonBarPadding) + (z ? ResourceUtils.getDimensionPixelSize(this.paddingPx) : 0);
            View view = this.rootView3;
            view.setPadding(padding, view.getPaddingTop(), padding, this.rootView3.getPaddingBottom());
        }
    }

    public void reset() {
        hide();
        Button button = this.positiveButton;
        if (button != null) {
            button.setEnabled(true);
        }
        Button button2 = this.negativeButton;
        if (button2 != null) {
            button2.setEnabled(true);
        }
        // setHighlighted(false) changes the background only if the bar was highlighted.
        setHighlighted(false);
    }

    public void setPaddingPx(int i) {
        this.paddingPx = i;
    }

    public void setCompactStyle(boolean z) {
        // Acts only on a real change, then reapplies the background for the current highlight
        // state, so an unhighlighted bar keeps background 0.
        if (this.compactStyle != z) {
            this.compactStyle = z;
            applyBackground(this.highlighted);
        }
    }

    public void hide() {
        View view = this.rootView3;
        if (view != null) {
            view.setVisibility(8);
            this.visible = false;
        }
    }

    public void setPaddingEnabled(boolean z) {
        this.paddingEnabled = z;
    }

    public void setListener(ActionListener actionListener) {
        this.listener3 = actionListener;
    }

    public void setHighlighted(boolean z) {
        if (this.rootView3 != null) {
            // The flag is updated after the background is applied. Without a root it is forced to
            // false, so the first setHighlighted(true) after binding still takes effect.
            if (this.highlighted != z) {
                applyBackground(z);
                this.highlighted = z;
                return;
            }
            return;
        }
        this.highlighted = false;
    }

    public final void bindButton(Button button, final GuiAction action) {
        if (action == null) {
            button.setVisibility(8);
            return;
        }
        button.setVisibility(0);
        button.setText(action.getTextRes());
        // Each bind re-enables the button, undoing an earlier setPositiveEnabled or
        // setNegativeEnabled(false).
        button.setEnabled(true);
    }

    @Override
    public void onViewClicked2(View view) {
        // Views other than the two buttons reach only the superclass handler.
        int id = view.getId();
        if (id == ResourceIds.positiveButton) {
            notifyAction(this.positiveAction);
        } else if (id == ResourceIds.negativeButton) {
            notifyAction(this.negativeAction);
        }
        super.onViewClicked2(view);
    }
}
