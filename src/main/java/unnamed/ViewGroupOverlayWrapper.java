/*
 * Forwards view and drawable add/remove calls to the overlay of the ViewGroup given at
 * construction.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class ViewGroupOverlayWrapper implements ViewActionListener2 {
    public final ViewGroupOverlay overlay;

    public ViewGroupOverlayWrapper(@NonNull ViewGroup viewGroup) {
        // The overlay is fetched once and kept for the wrapper's lifetime.
        overlay = viewGroup.getOverlay();
    }

    @Override
    public void onPrimaryClick(@NonNull View view) {
        // Despite the method name, this adds the view to the overlay. onSecondaryClick is the
        // matching removal.
        overlay.add(view);
    }

    @Override
    public void addDrawable(@NonNull Drawable drawable) {
        overlay.add(drawable);
    }

    @Override
    public void onSecondaryClick(@NonNull View view) {
        overlay.remove(view);
    }

    @Override
    public void removeDrawable(@NonNull Drawable drawable) {
        overlay.remove(drawable);
    }
}
