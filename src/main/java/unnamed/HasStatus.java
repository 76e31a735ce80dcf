/*
 * Contract for objects exposing a common-API Status, kept for SDK use and marked as never
 * returning null.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Status;

@KeepForSdk
public interface HasStatus {
    @RecentlyNonNull
    @KeepForSdk
    Status getStatus();
}
