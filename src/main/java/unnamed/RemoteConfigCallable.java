/*
 * Task Continuation that captures one object and two Tasks and, when the awaited task completes,
 * hands all four to the static method l.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class RemoteConfigCallable implements Continuation {
    public final com.google.firebase.remoteconfig.a remoteConfig;
    public final Task firstResult;
    public final Task secondResult;

    public RemoteConfigCallable(com.google.firebase.remoteconfig.a remoteConfig, Task firstResult, Task secondResult) {
        this.remoteConfig = remoteConfig;
        this.firstResult = firstResult;
        this.secondResult = secondResult;
    }

    /**
     * Factory equivalent to the constructor, typed as a plain Continuation.
     */
    public static Continuation create(com.google.firebase.remoteconfig.a config, Task first, Task second) {
        RemoteConfigCallable remoteConfigCallable = new RemoteConfigCallable(config, first, second);
        return remoteConfigCallable;
    }

    @Override
    public Object then(Task task) throws Exception {
        // Whatever l returns or throws becomes the result of the continuation.
        return com.google.firebase.remoteconfig.a.l(this.remoteConfig, this.firstResult, this.secondResult, task);
    }
}
