/*
 * Stores a LifecycleHolder on a view under the key ResourceIds7.iconRes, so getTag with the same
 * key reads it back; passing null replaces any stored holder.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewTagUtils {

    public static void setViewTag(@NonNull View view, @Nullable LifecycleHolder v) {
        view.setTag(ResourceIds7.iconRes, v);
    }
}
