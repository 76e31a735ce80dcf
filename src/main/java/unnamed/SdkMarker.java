/*
 * Marker interface annotated with KeepForSdk, with no members.
 */
package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface SdkMarker {
}
