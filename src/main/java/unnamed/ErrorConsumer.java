/*
 * A callback that receives one non-null Throwable reported to it.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ErrorConsumer
{
    void onError(@NonNull Throwable throwable);
}
