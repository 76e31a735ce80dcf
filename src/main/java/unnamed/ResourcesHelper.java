/*
 * Static pass-through: getLocalizedResources returns whatever
 * ResourcesHelperBase.getLocalizedResources gives for the same context.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.RecentlyNonNull;

/**
 * Exposes the resource lookup of {@link ResourcesHelperBase}.
 */
public final class ResourcesHelper extends ResourcesHelperBase {
    @RecentlyNonNull
    public static Resources getLocalizedResources(@RecentlyNonNull final Context context) {
        return ResourcesHelperBase.getLocalizedResources(context);
    }
}
