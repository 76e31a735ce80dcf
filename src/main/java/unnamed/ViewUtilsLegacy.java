/*
 * Overrides the matrix, bounds and visibility operations to call the View methods of the same
 * names directly. When the runtime lacks a method, the call falls back to the superclass version.
 * Each of the three static flags starts true and is cleared the first time its method throws
 * NoSuchMethodError. After that, every call on any instance goes straight to super. Both matrix
 * methods share matrixAvailable, so a missing method in either one disables the direct path for
 * both. The alpha methods are inherited unchanged.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * From API 21 the View methods behind transitions exist but are hidden; they are called directly
 * and, once one is found missing, the public fallback of the base class is used from then on.
 */
@RequiresApi(21)
public class ViewUtilsLegacy extends ViewUtilsApi19 {
    /**
     * These flags are static, so one failed lookup affects every instance for the rest of the
     * process.
     */
    public static boolean matrixAvailable = true;
    public static boolean layoutAvailable = true;
    public static boolean visibilityAvailable = true;

    @Override
    @SuppressLint("NewApi")
    public void transformMatrixToGlobal(@NonNull View view, @NonNull Matrix matrix) {
        if (matrixAvailable) {
            try {
                view.transformMatrixToGlobal(matrix);
                return;
            } catch (NoSuchMethodError e) {
                // Once the flag is cleared, later calls skip the direct call entirely.
                matrixAvailable = false;
            }
        }
        super.transformMatrixToGlobal(view, matrix);
    }

    @Override
    @SuppressLint("NewApi")
    public void transformMatrixToLocal(@NonNull View view, @NonNull Matrix matrix) {
        if (matrixAvailable) {
            try {
                view.transformMatrixToLocal(matrix);
                return;
            } catch (NoSuchMethodError e) {
                matrixAvailable = false;
            }
        }
        super.transformMatrixToLocal(view, matrix);
    }

    @Override
    @SuppressLint("NewApi")
    public void setLeftTopRightBottom(@NonNull View view, int left, int top, int right, int bottom) {
        if (layoutAvailable) {
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
                return;
            } catch (NoSuchMethodError e) {
                layoutAvailable = false;
            }
        }
        super.setLeftTopRightBottom(view, left, top, right, bottom);
    }

    @Override
    @SuppressLint("NewApi")
    public void setTransitionVisibility(@NonNull View view, int visibility) {
        if (visibilityAvailable) {
            try {
                view.setTransitionVisibility(visibility);
                return;
            } catch (NoSuchMethodError e) {
                visibilityAvailable = false;
            }
        }
        super.setTransitionVisibility(view, visibility);
    }
}
