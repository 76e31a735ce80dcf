/*
 * Callback that, when given a Status, removes its captured pending result from the owner
 * registry's collection; the status value itself is not examined.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultRemover implements jr4.a {
    public final BasePendingResult pendingResult;
    public final PendingResultRegistry owner;

    public PendingResultRemover(PendingResultRegistry owner, BasePendingResult pendingResult) {
        this.owner = owner;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void a(Status status) {
        PendingResultRegistry.getPendingResults(owner).remove(pendingResult);
    }

}
