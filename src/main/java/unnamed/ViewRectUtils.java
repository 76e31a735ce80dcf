/*
 * Maps a view's bounds into the coordinate space of an ancestor by composing offsets, scroll and
 * transform matrices up the parent chain. It reuses one Matrix and one RectF per thread.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ViewRectUtils
{
    public static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<>();
    public static final ThreadLocal<RectF> rectFCache = new ThreadLocal<>();

    public static void calculateRect(ViewGroup root, View view, Rect outRect)
    {
        outRect.set(0, 0, view.getWidth(), view.getHeight());
        mapRectToRoot(root, view, outRect);
    }

    public static void calculateMatrix(ViewParent root, View view, Matrix outMatrix)
    {

        ViewParent parent = view.getParent();
        // Recursing first builds the ancestors' part. The recursion stops below root, so root's
        // own position, scroll and matrix are not included.
        if (parent instanceof View && parent != root)
        {
            View vp = (View) parent;
            calculateMatrix(root, vp, outMatrix);
            outMatrix.preTranslate(-vp.getScrollX(), -vp.getScrollY());
        }

        // Pre-operations act on a point before what the matrix already holds. A point therefore
        // goes through the view matrix, then its left/top offset, then the parent's scroll, then
        // the ancestors.
        outMatrix.preTranslate(view.getLeft(), view.getTop());

        if (!view.getMatrix().isIdentity())
        {
            outMatrix.preConcat(view.getMatrix());
        }
    }

    public static void mapRectToRoot(ViewGroup root, View view, Rect rect)
    {
        Matrix m = matrixCache.get();
        if (m == null)
        {
            m = new Matrix();
            matrixCache.set(m);
        } else
        {
            // A reused matrix must be reset because calculateMatrix only prepends onto what it
            // holds.
            m.reset();
        }

        calculateMatrix(root, view, m);

        RectF rectF = rectFCache.get();
        if (rectF == null)
        {
            rectF = new RectF();
            rectFCache.set(rectF);
        }
        rectF.set(rect);
        m.mapRect(rectF);

        // Adding 0.5 before the cast rounds positive edges to the nearest pixel: 10.4 becomes 10
        // and 10.6 becomes 11.
        rect.set(
                (int)(rectF.left + 0.5f),
                (int)(rectF.top + 0.5f),
                (int)(rectF.right + 0.5f),
                (int)(rectF.bottom + 0.5f));
    }
}
