/*
 * SDK-kept interface declaring two first-party methods: e, which takes an int, and l, which takes
 * a possibly null Bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.ShowFirstParty;

@KeepForSdk
public interface t81 {
    @KeepForSdk
    @ShowFirstParty
    void e(int value);

    @KeepForSdk
    @ShowFirstParty
    void l(@Nullable Bundle bundle);
}
