/*
 * Background loader that starts sign-in on each client in the set and then waits for the ones that
 * accepted. Each client whose e call returns true counts as one expected permit. The load blocks
 * until that many semaphore permits arrive or five seconds pass.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import com.google.android.gms.common.api.internal.SignInConnectionListener;

public final class GmsSignInLoader extends AsyncLoader implements SignInConnectionListener {
    public final Semaphore signInSemaphore;
    public final Set<GoogleApiClient> clients;

    public GmsSignInLoader(Context context, Set<GoogleApiClient> set) {
        super(context);
        this.signInSemaphore = new Semaphore(0);
        this.clients = set;
    }

    @Override
    public final Object loadInBackground() {
        Iterator<GoogleApiClient> it = this.clients.iterator();
        int i = 0;
        while (it.hasNext()) {
            if (it.next().e(this)) {
                i++;
            }
        }
        try {
            // The boolean result is ignored, so a timeout and a success both return null. With
            // zero accepting clients, tryAcquire(0, …) returns at once.
            this.signInSemaphore.tryAcquire(i, 5L, TimeUnit.SECONDS);
            return null;
        } catch (InterruptedException e) {
            Log.i("GACSignInLoader", "Unexpected InterruptedException", e);
            // Restores the interrupt flag that catching the exception cleared, so the caller's
            // thread still sees the interrupt.
            Thread.currentThread().interrupt();
            return null;
        }
    }

    @Override
    public final void onReset() {
        // Drains permits left from an earlier run so the next load waits only for new ones.
        this.signInSemaphore.drainPermits();
        reload();
    }
}
