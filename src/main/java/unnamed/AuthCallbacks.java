/*
 * Worker-thread callbacks for an authorization attempt: either a nullable response with nullable
 * scopes, or an error.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

@WorkerThread
public interface AuthCallbacks {
    void onAuthorized(@Nullable com.google.android.gms.common.internal.e response,
        @Nullable Set<Scope> scopes);

    void onError(ConnectionError error);
}
