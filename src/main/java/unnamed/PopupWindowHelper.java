/*
 * Hosts a fragment's view in a full-screen, focusable PopupWindow and handles the back key for it.
 * createPopupIfNeeded builds the window once, wrapping the fragment view in a KeyEventFrameLayout
 * that tracks back presses and reports a completed press to this helper's onKey. show then posts
 * showAtLocation to the anchor's message queue. onKey passes each key it receives to an optional
 * external listener, and on back it posts BACK_PRESSED and dismisses, which triggers the dismiss
 * callback.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Helper class for fragment based popup windows
 */
public class PopupWindowHelper implements View.OnKeyListener {
    /**
     * Null until the first createPopupIfNeeded; dismiss and isShowing check for null, while show
     * and attachDismissListener need it set.
     */
    public PopupWindow popupWindow;
    /**
     * Applied only on API 26 and above, and only when the window is first built, so changing it
     * afterwards does not affect an existing popup.
     */
    public int windowType = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;

    public DismissCallback dismissCallback;
    public View.OnKeyListener keyListener;

    public void setKeyListener(View.OnKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    /**
     * The popup's dismiss listener stays installed but reads dismissCallback at dismiss time, so
     * after this call a dismiss notifies no one.
     */
    public final void clearCallbacks() {
        dismissCallback = null;
        keyListener = null;
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * popupWindow must already exist. The listener reads the field on each dismiss, so a callback
     * set later is still notified.
     */
    public final void attachDismissListener() {
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissCallback != null) {
                    dismissCallback.onDismissed();
                }
            }
        });
    }

    /**
     * Create popup window using the provided fragment
     */
    public boolean createPopupIfNeeded(final View anchor, final PaddedFragment fragment) {
        // Returns true only when it builds the window. On later calls the fragment argument is
        // ignored and the existing content is reused.
        if (popupWindow == null) {
            ViewGroup parent = (ViewGroup) fragment.createView(LayoutInflater.from(anchor.getContext()), null, null);
            // create keyEventDispatcher layout
            KeyEventFrameLayout keyEventDispatcherLayout = new KeyEventFrameLayout(anchor.getContext());
            // add fragment view to the layout
            keyEventDispatcherLayout.addView(parent);
            // create popup window
            popupWindow = new PopupWindow(keyEventDispatcherLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            // The final true makes the window focusable so it receives key events; ADJUST_RESIZE
            // lets the soft keyboard resize the content.
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Set configured windowType
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                popupWindow.setWindowLayoutType(windowType);
            }
            // If the PopupWindow's contentView is not Focusable, back key will never appear to the PopupWindow
            popupWindow.getContentView().setFocusableInTouchMode(true);
            // add dismiss listener
            attachDismissListener();
            // The overridden setOnKeyListener also stores this helper for the back-key path in
            // dispatchKeyEvent.
            keyEventDispatcherLayout.setOnKeyListener(this);

            return true;
        }
        return false;
    }

    public void show(final View anchor, PaddedFragment fragment) {
        createPopupIfNeeded(anchor, fragment);

        // Posted to run on the anchor's queue after pending work; any exception from
        // showAtLocation is logged rather than propagated.
        anchor.post(new Runnable() {
            @Override
            public void run() {
                try {
                    popupWindow.showAtLocation(anchor.getRootView(), Gravity.CENTER, 0, 0);
                } catch (Exception exc) {
                    Logger2.logError(PopupWindowHelper.class, "${1042}", exc);
                }
            }
        });
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The external listener's return value is ignored, so the back handling below runs
        // regardless.
        if (keyListener != null) {
            keyListener.onKey(v, keyCode, event);
        }
        // Back dismisses the popup and is reported as consumed; other keys return false so default
        // handling continues.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus2.post(UiEvents.BACK_PRESSED_EVENT);
            dismiss();
            return true;
        }
        return false;
    }

    public class KeyEventFrameLayout extends FrameLayout {
        public View.OnKeyListener keyListener;

        public KeyEventFrameLayout(Context context) {
            super(context);
        }

        // Forward back events from fragment to parent
        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            // A back press reaches the listener only on the ACTION_UP that matches a tracked,
            // uncancelled ACTION_DOWN; without a dispatcher state the event goes through normal
            // dispatch.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                KeyEvent.DispatcherState state = KeyEventFrameLayout.this.getKeyDispatcherState();
                if (state == null) {
                    return super.dispatchKeyEvent(event);
                }

                // Only the first down starts tracking and is swallowed; repeated downs (repeat
                // count above 0) fall through to super.
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    state = KeyEventFrameLayout.this.getKeyDispatcherState();
                    if (state != null) {
                        state.startTracking(event, this);
                    }

                    return true;
                }

                // An up event that is cancelled or not tracked, for example one whose down was
                // never seen here, falls through to super.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    state = KeyEventFrameLayout.this.getKeyDispatcherState();
                    if (state != null
                            && state.isTracking(event)
                            && !event.isCanceled()) {

                        if (keyListener != null) {
                            keyListener.onKey(this, event.getKeyCode(), event);
                        }

                        return true;
                    }
                }
                return super.dispatchKeyEvent(event);
            } else {
                return super.dispatchKeyEvent(event);
            }
        }

        /**
         * Keeps its own copy for the back-key path while still registering the listener with the
         * View for other keys.
         */
        @Override
        public void setOnKeyListener(OnKeyListener l) {
            this.keyListener = l;
            super.setOnKeyListener(l);
        }
    }

    /**
     * Callback to be notified about PopupWindow's dismiss event
     */
    public interface DismissCallback {
        /**
         * On dismissed event handler
         */
        void onDismissed();
    }
}
