/*
 * Adds dismissal and popup handling on top of PaddedFragment through a PopupWindowHelper.
 * onBackPressed closes the helper's popup if one is showing and otherwise tells the dismiss
 * listener. The helper's dismiss callback, installed by setDismissListener, also routes to that
 * listener. host starts as the fragment itself and can be replaced. release drops the listener,
 * the helper callbacks and the host.
 */
package com.quanorix.commongui.gui.common.fragments;

import android.view.KeyEvent;
import android.view.View;

import unnamed.PaddedFragment;
import unnamed.PopupWindowHelper;

public class DismissibleFragment extends PaddedFragment {
    public DismissListener dismissListener;
    /**
     * This is the object BaseCommonFragment tags onto its container.
     */
    public Object host = this;
    public PopupWindowHelper backPressHandler = new PopupWindowHelper();

    public interface DismissListener {
        void onDismiss();
    }

    @Override
    public void release() {
        this.dismissListener = null;
        this.backPressHandler.clearCallbacks();
        this.host = null;
        super.release();
    }

    public void onBackPressed() {
        if (!this.backPressHandler.isShowing()) {
            notifyDismissed();
        } else {
            this.backPressHandler.dismiss();
        }
    }

    public final void notifyDismissed() {
        DismissListener dismissListener2 = this.dismissListener;
        if (dismissListener2 != null) {
            dismissListener2.onDismiss();
        }
    }

    public Object getHost() {
        return this.host;
    }

    public final void registerKeyListener() {
        this.backPressHandler.setKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Each key event is reported as an action named by the id of the view it arrives
                // on, and is always consumed.
                notifyAction(view.getId());
                return true;
            }
        });
    }

    public boolean isBackHandled() {
        return this.backPressHandler.isShowing();
    }

    public boolean handleViewEvent(View view) {
        return this.backPressHandler.createPopupIfNeeded(view, this);
    }

    public void setDismissListener(DismissListener dismissListener2) {
        this.dismissListener = dismissListener2;
        // The helper gets its callback only here, so popup dismissals reach notifyDismissed only
        // once a listener has been set.
        this.backPressHandler.setDismissCallback(new PopupWindowHelper.DismissCallback() {
            @Override
            public void onDismissed() {
                notifyDismissed();
            }
        });
    }

    public void setHost(Object obj) {
        this.host = obj;
    }

    public void attachView(View view) {
        this.backPressHandler.show(view, this);
        // The key listener is registered after the popup is shown.
        registerKeyListener();
    }
}
