/*
 * Runnable that hands one intent to a receiver and signals the latch afterwards.
 */
package unnamed;

import android.content.Intent;

public final class IntentDispatchTask implements Runnable {
    public final IntentReceiver receiver;
    public final Intent intent;
    public final CompletionLatch completer;

    public IntentDispatchTask(IntentReceiver receiver, Intent intent, CompletionLatch completer) {
        this.receiver = receiver;
        this.intent = intent;
        this.completer = completer;
    }

    @Override
    public final void run() {
        IntentReceiver receiver = this.receiver;
        Intent intent = this.intent;
        CompletionLatch completer = this.completer;
        try {
            receiver.onReceive(intent);
        } finally {
            completer.countDown(null);
        }
    }
}
