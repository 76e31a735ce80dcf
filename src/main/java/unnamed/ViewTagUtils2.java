/*
 * Stores a ViewTagValue on a view under the ResourceIds9.DEFAULT_ICON tag key; passing null
 * replaces any stored value with null.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewTagUtils2 {
    public static void setTransitionTag(@NonNull View view, @Nullable ViewTagValue name) {
        view.setTag(ResourceIds9.DEFAULT_ICON, name);
    }
}
