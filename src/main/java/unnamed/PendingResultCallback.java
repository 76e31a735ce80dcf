package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Results of any type arrive here; implementations cast as needed.
 */
public interface PendingResultCallback {
    /**
     * Called with the given {@link BasePendingResult}.
     */
    void onPendingResult(BasePendingResult<?> result);
}
