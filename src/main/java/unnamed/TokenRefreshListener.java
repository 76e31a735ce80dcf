/*
 * On each task result, locks the held object and, when its check passes, calls a static
 * FirebaseInstanceId method with that object's enclosing instance.
 */
package unnamed;

import com.google.firebase.iid.FirebaseInstanceId;

public final class TokenRefreshListener implements ResultCallback2 {
    public final FirebaseInstanceId.a instanceIdHolder;

    public TokenRefreshListener(FirebaseInstanceId.a instanceIdHolder) {
        this.instanceIdHolder = instanceIdHolder;
    }

    @Override
    public final void onResult(TaskResult2 task) {
        FirebaseInstanceId.a instanceId = this.instanceIdHolder;
        synchronized (instanceId) {
            if (instanceId.b()) {
                FirebaseInstanceId.s(instanceId.this$0);
            }
        }
    }
}
