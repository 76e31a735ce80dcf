/*
 * For API 29 and up, each override calls the public View method of the same name directly. These
 * cover transition alpha and visibility, bounds, and matrix transforms, replacing the
 * ViewUtilsLegacy behavior. @RequiresApi(29) limits its use to devices at that level or later.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(29)
public class ViewUtilsApi29 extends ViewUtilsLegacy {

	@Override
	public float getTransitionAlpha(@NonNull final View view) {
		return view.getTransitionAlpha();
	}

	@Override
	public void setLeftTopRightBottom(@NonNull final View view, final int left, final int top, final int right, final int bottom) {
		// Sets position and size directly, bypassing layout; a later layout pass can replace them.
		view.setLeftTopRightBottom(left, top, right, bottom);
	}

	@Override
	public void setTransitionAlpha(@NonNull final View view, final float alpha) {
		view.setTransitionAlpha(alpha);
	}

	@Override
	public void setTransitionVisibility(@NonNull final View view, final int visibility) {
		view.setTransitionVisibility(visibility);
	}

	@Override
	public void transformMatrixToGlobal(@NonNull final View view, @NonNull final Matrix m) {
		view.transformMatrixToGlobal(m);
	}

	@Override
	public void transformMatrixToLocal(@NonNull final View view, @NonNull final Matrix m) {
		view.transformMatrixToLocal(m);
	}

}
