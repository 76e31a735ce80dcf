/*
 * Registers and unregisters touch-exploration state listeners on the AccessibilityManager. Each
 * app listener is wrapped in an adapter that implements the platform interface and forwards state
 * changes to it. Both operations return false below API 19 or for a null listener, and otherwise
 * return the platform's result.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public final class TouchExplorationHelper {

    public static boolean addListener(AccessibilityManager accessibilityManager, TouchExplorationListener touchExplorationListener) {
        if (Build.VERSION.SDK_INT >= 19) {
            // The null check comes first so that the adapter constructor, which requires a
            // non-null listener, is never given null.
            return touchExplorationListener != null && accessibilityManager.addTouchExplorationStateChangeListener(new TouchExplorationListenerAdapter(touchExplorationListener));
        }
        return false;
    }

    public static boolean removeListener(AccessibilityManager accessibilityManager, TouchExplorationListener touchExplorationListener) {
        if (Build.VERSION.SDK_INT >= 19) {
            // A fresh adapter is built for removal. The manager can still match it to the one
            // registered earlier because adapter equality follows the wrapped listener, so the
            // same listener object must be passed.
            return touchExplorationListener != null && accessibilityManager.removeTouchExplorationStateChangeListener(new TouchExplorationListenerAdapter(touchExplorationListener));
        }
        return false;
    }

    @RequiresApi(19)
    public static final class TouchExplorationListenerAdapter implements AccessibilityManager.TouchExplorationStateChangeListener {
        public final TouchExplorationListener listener;

        public TouchExplorationListenerAdapter(@NonNull TouchExplorationListener touchExplorationListener) {
            this.listener = touchExplorationListener;
        }

        /**
         * Two adapters are equal when they wrap equal listeners, which lets removeListener find an
         * adapter that was created during addListener.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TouchExplorationListenerAdapter)) {
                return false;
            }
            return this.listener.equals(((TouchExplorationListenerAdapter) obj).listener);
        }

        @Override
        public int hashCode() {
            // Must agree with equals so hash-based listener collections treat adapters around the
            // same listener as one entry.
            return this.listener.hashCode();
        }

        @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
        public void onTouchExplorationStateChanged(boolean z) {
            this.listener.onTouchExplorationStateChanged(z);
        }
    }

    /**
     * App-side callback that receives true when touch exploration turns on and false when it turns
     * off.
     */
    public interface TouchExplorationListener {
        void onTouchExplorationStateChanged(boolean z);
    }
}
