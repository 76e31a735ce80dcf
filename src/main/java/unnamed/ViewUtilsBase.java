/*
 * Supplies the view operations that transitions need, using only public View API. Transition alpha
 * is treated as a factor of the alpha saved by a: get divides by that saved value and set
 * multiplies by it, until d forgets it for a view that is visible again. Visibility and bounds are
 * set directly. Matrices between a view and the window are built by recursing up the parent chain.
 * The weak map does not keep views alive after they are discarded.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;

/**
 * View operations for transitions through public API only: the transition alpha is the plain
 * alpha, and matrices are mapped by walking the parent chain.
 */
public class ViewUtilsBase {

    /**
     * Keeps the alpha the view had before a transition changed it; see {@link #d(View)}.
     */
    public final java.util.WeakHashMap<View, Float> savedAlpha = new java.util.WeakHashMap<>();

    /**
     * Saves only on the first call, so a second call before d cannot replace the original alpha
     * with one a transition has already scaled.
     */
    public void a(@NonNull View view) {
        if (!savedAlpha.containsKey(view)) {
            savedAlpha.put(view, view.getAlpha());
        }
    }

    public void d(@NonNull View view) {
        // Forgets the saved alpha once the view is visible again.
        if (view.getVisibility() == View.VISIBLE) {
            savedAlpha.remove(view);
        }
    }

    public float getTransitionAlpha(@NonNull View view) {
        Float alpha = savedAlpha.get(view);
        // Reports alpha relative to the saved value. For example, a saved 0.8 and a current 0.4
        // give 0.5.
        return alpha != null ? view.getAlpha() / alpha : view.getAlpha();
    }

    public void setTransitionAlpha(@NonNull View view, float alpha) {
        Float saved = savedAlpha.get(view);
        // This is the inverse of getTransitionAlpha. For example, a saved 0.8 and a requested 0.5
        // set the view's alpha to 0.4.
        view.setAlpha(saved != null ? saved * alpha : alpha);
    }

    public void setTransitionVisibility(@NonNull View view, int visibility) {
        view.setVisibility(visibility);
    }

    public void setLeftTopRightBottom(@NonNull View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }

    public void transformMatrixToGlobal(@NonNull View view, @NonNull Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View parentView = (View) parent;
            // Recurses to the outermost ancestor first, so the offsets are pre-multiplied from the
            // root inward. At each level the parent's scroll is subtracted, then the view's left
            // and top are added and its own transform is applied.
            transformMatrixToGlobal(parentView, matrix);
            matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        Matrix viewMatrix = view.getMatrix();
        if (!viewMatrix.isIdentity()) {
            matrix.preConcat(viewMatrix);
        }
    }

    public void transformMatrixToLocal(@NonNull View view, @NonNull Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View parentView = (View) parent;
            // Mirrors transformMatrixToGlobal with post-multiplication and negated offsets. A view
            // transform that cannot be inverted is skipped for that level.
            transformMatrixToLocal(parentView, matrix);
            matrix.postTranslate(parentView.getScrollX(), parentView.getScrollY());
        }
        matrix.postTranslate(-view.getLeft(), -view.getTop());
        Matrix viewMatrix = view.getMatrix();
        if (!viewMatrix.isIdentity()) {
            Matrix inverted = new Matrix();
            if (viewMatrix.invert(inverted)) {
                matrix.postConcat(inverted);
            }
        }
    }
}
