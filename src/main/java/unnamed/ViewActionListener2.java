/*
 * Listener interface adding separate primary and secondary click handlers to DrawableCallback.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewActionListener2 extends DrawableCallback {
    void onPrimaryClick(@NonNull View view);

    void onSecondaryClick(@NonNull View view);
}
