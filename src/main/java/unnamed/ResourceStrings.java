/*
 * Looks up string resources by name in the package that owns ResourceIdHolderC.RESOURCE_ID and
 * returns null for unknown names.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class ResourceStrings {
    public final Resources resources;
    public final String packageName;
    
    public ResourceStrings(@RecentlyNonNull Context context) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
        this.resources = context.getResources();
        // The package name comes from that resource ID, not from the context, so lookups target
        // the package that owns it.
        this.packageName = resources.getResourcePackageName(ResourceIdHolderC.RESOURCE_ID);
    }
    
    @KeepForSdk
    @RecentlyNullable
    public String getStringByName(@RecentlyNonNull String resource_name) {
        int resource_id = this.resources.getIdentifier(resource_name, "string", this.packageName);

        // getIdentifier returns 0 when no string of that name exists, and that is mapped to null
        // rather than passed to getString.
        return resource_id != 0 ? this.resources.getString(resource_id) : null;
    }
}
