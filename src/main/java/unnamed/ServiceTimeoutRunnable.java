/*
 * Run when handling an intent takes too long: logs a warning tagged "FirebaseInstanceId" that
 * names the intent's action, then calls finish on the BroadcastFinisher.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

public final class ServiceTimeoutRunnable implements Runnable {
    public final BroadcastFinisher finisher;
    public final Intent intent;

    public ServiceTimeoutRunnable(BroadcastFinisher finisher, Intent intent) {
        this.finisher = finisher;
        this.intent = intent;
    }

    @Override 
    public final void run() {
        BroadcastFinisher finisher = this.finisher;
        // String.valueOf turns a null action into "null", so the message is still built.
        String valueOf = String.valueOf(this.intent.getAction());
        String str = "FirebaseInstanceId";
        // The capacity of 61 plus the action length is only a sizing hint for the builder, not a
        // limit.
        Log.w(str, new StringBuilder(valueOf.length() + 61).append("Service took too long to process intent: ").append(valueOf).append(" App may get closed.").toString());
        finisher.finish();
    }
}
