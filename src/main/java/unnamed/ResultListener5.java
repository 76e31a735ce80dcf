/*
 * SDK-kept callback that receives a ResultHolder, annotated as non-null, when a result arrives.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.ShowFirstParty;

@KeepForSdk
public interface ResultListener5 {
	@KeepForSdk
	@ShowFirstParty
	void onResultReceived(@RecentlyNonNull ResultHolder result);
}
