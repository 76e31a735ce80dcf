/*
 * Computes a view's bounds in the coordinates of an ancestor ViewGroup. getViewBounds starts from
 * the view's own size. getDescendantRect builds the combined transform with
 * transformMatrixToAncestor and maps the rect through it, reusing one Matrix and one RectF per
 * thread.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.RestrictTo;

/**
 * Utility to determine view locations within given ViewGroup
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ViewBoundsUtils
{
	public static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<>();
	public static final ThreadLocal<RectF> rectFCache = new ThreadLocal<>();

    public static void getViewBounds(ViewGroup sceneRoot, View view, Rect outRect)
	{
		outRect.set(0, 0, view.getWidth(), view.getHeight());
		getDescendantRect(sceneRoot, view, outRect);
	}

	public static void transformMatrixToAncestor(ViewParent ancestor, View view, Matrix outMatrix)
	{
		ViewParent parent = view.getParent();
		// Recurses to the top first, so outer transforms are composed before inner ones, and
		// subtracts each intermediate parent's scroll. It stops at the ancestor or at a parent
		// that is not a View.
		if (parent instanceof View && parent != ancestor)
		{
			View vp = (View)parent;
			transformMatrixToAncestor(ancestor, vp, outMatrix);
			outMatrix.preTranslate(-vp.getScrollX(), -vp.getScrollY());
		}
		outMatrix.preTranslate(view.getLeft(), view.getTop());
		if (!view.getMatrix().isIdentity())
		{
			outMatrix.preConcat(view.getMatrix());
		}
	}

	public static void getDescendantRect(ViewGroup parent, View descendant, Rect outRect)
	{
		Matrix matrix = matrixCache.get();
		if (matrix == null)
		{
			matrix = new Matrix();
			matrixCache.set(matrix);
		}
		else
		{
			// Reset because the cached matrix still holds the previous call's transform.
			matrix.reset();
		}

		transformMatrixToAncestor(parent, descendant, matrix);
		RectF rectF = rectFCache.get();
		if (rectF == null)
		{
			rectF = new RectF();
			rectFCache.set(rectF);
		}
		rectF.set(outRect);
		matrix.mapRect(rectF);
		// Adds 0.5 before truncating, which rounds non-negative edges to the nearest integer: 10.6
		// gives 11 and 10.4 gives 10.
		outRect.set(
			(int)(rectF.left + 0.5f),
			(int)(rectF.top + 0.5f),
			(int)(rectF.right + 0.5f),
			(int)(rectF.bottom + 0.5f));
	}

}
