/*
 * Shows drawables over a view by adding each loaded drawable to the view's overlay and removing it
 * when it is cleared.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Реализация DrawableCallback, которая использует ViewOverlay
 */
@RequiresApi(18)
public class ViewOverlayImpl implements DrawableCallback
{
	/**
	 * Taken once in the constructor; the overlay draws its drawables above the view's content at
	 * their own bounds.
	 */
	public final ViewOverlay overlay;

	public ViewOverlayImpl(@NonNull View view)
	{
        overlay = view.getOverlay();
	}

	@Override
	public void onDrawableLoaded(@NonNull Drawable drawable)
	{
        overlay.add(drawable);
	}

	@Override
	public void onDrawableCleared(@NonNull Drawable drawable)
	{
        overlay.remove(drawable);
	}
}
