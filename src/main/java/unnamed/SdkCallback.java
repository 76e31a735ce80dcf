/*
 * Single no-argument callback, kept for SDK use by KeepForSdk.
 */
package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface SdkCallback {
    @KeepForSdk
    void onReady();
}
