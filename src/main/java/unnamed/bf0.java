/*
 * Generic single-method callback that receives a non-null result of type R.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface bf0<R> {
  @KeepForSdk
  void a(@RecentlyNonNull R result);
}
