/*
 * Reads and writes a view's transition alpha, falling back to plain alpha once the platform method
 * turns out to be missing. Either method's first NoSuchMethodError sets the static flag e to
 * false. All later calls, on any instance, then go straight to getAlpha and setAlpha.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(19)
public class ViewUtilsApi19 extends ViewUtilsBase {

    /**
     * Static and shared by all instances; true until a transition-alpha call fails.
     */
    public static boolean e = true;

    @Override
    @SuppressLint("NewApi")
    public float getTransitionAlpha(@NonNull View view) {
        if (e) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError ex) {
                // Not available; don't try again.
                e = false;
            }
        }
        // Reached only after the transition-alpha path has failed once, here or in
        // setTransitionAlpha.
        return view.getAlpha();
    }

    @Override
    @SuppressLint("NewApi")
    public void setTransitionAlpha(@NonNull View view, float alpha) {
        if (e) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError ex) {
                // Not available; don't try again.
                e = false;
            }
        }
        view.setAlpha(alpha);
    }

    @Override
    public void a(@NonNull View view) {
        // Do nothing.
    }

    @Override
    public void d(@NonNull View view) {
        // Do nothing.
    }
}
