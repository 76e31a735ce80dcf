/*
 * Version-dependent ViewGroup helpers: createImpl picks an overlay implementation by API level,
 * and suppressLayout calls the public method from API 29, the API 18 path from 18, or the API 14
 * fallback below that.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public class ViewGroupUtils2 {
    /**
     * Static and process-wide, so once it is cleared suppressLayoutApi18 stops calling the method
     * for every group.
     */
    public static boolean suppressAllowed = true;

    public static ViewGroupOverlayImpl createImpl(@NonNull ViewGroup group) {
	if (Build.VERSION.SDK_INT >= 18) {
	    return new ViewGroupOverlayApi18(group);
	}
	return ViewGroupOverlayApi14.createFrom(group);
    }

    @SuppressLint({"NewApi"})
    @RequiresApi(18)
    public static void suppressLayoutApi18(@NonNull ViewGroup group, boolean suppress) {
	if (suppressAllowed) {
	    try {
		group.suppressLayout(suppress);
	    } catch (NoSuchMethodError e) {
		suppressAllowed = false;
	    }
	}
    }

    public static void suppressLayout(@NonNull ViewGroup group, boolean suppress) {
	if (Build.VERSION.SDK_INT >= 29) {
	    group.suppressLayout(suppress);
	} else if (Build.VERSION.SDK_INT >= 18) {
	    suppressLayoutApi18(group, suppress);
	} else {
	    ViewGroupUtilsApi14.suppressLayout(group, suppress);
	}
    }
}
