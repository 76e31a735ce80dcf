/*
 * Adds a view to the overlay group on a primary click and removes it on a secondary click.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class ViewOverlayHolder extends ViewOverlayBase implements ViewActionListener2 {
    public ViewOverlayHolder(Context context, ViewGroup group, View view) {
        super(context, group, view);
    }

    public static ViewOverlayHolder getOverlay(ViewGroup group) {
        // The cast throws ClassCastException if createFrom returns another ViewOverlayBase type.
        return (ViewOverlayHolder) ViewOverlayBase.createFrom(group);
    }

    @Override
    public void onPrimaryClick(@NonNull View view) {
        overlayViewGroup.add(view);
    }

    @Override
    public void onSecondaryClick(@NonNull View view) {
        overlayViewGroup.remove(view);
    }
}
