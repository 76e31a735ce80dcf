/*
 * Memberless ApiOptions implementation, so it carries no option values.
 */
package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public final class GoogleApiOptionsMarker implements com.google.android.gms.common.api.Api.ApiOptions {
}
