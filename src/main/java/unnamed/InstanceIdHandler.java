/*
 * Runs on the given Looper and hands each message it receives, together with the stored service,
 * to the static method com.google.firebase.iid.c.e.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

public final class InstanceIdHandler extends LooperHandler {
    public final com.google.firebase.iid.c service;

    public InstanceIdHandler(com.google.firebase.iid.c service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public final void handleMessage(Message message) {
        com.google.firebase.iid.c.e(this.service, message);
    }
}
