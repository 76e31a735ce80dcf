package unnamed;

/**
 * Captures the config and two earlier results so that then() can pass them, together with the
 * completed task, to a.l.
 */
public final class RemoteConfigCallable implements Continuation {
    public final com.google.firebase.remoteconfig.a remoteConfig;
    public final AsyncResult firstResult;
    public final AsyncResult secondResult;

    public RemoteConfigCallable(com.google.firebase.remoteconfig.a remoteConfig, AsyncResult firstResult, AsyncResult secondResult) {
        this.remoteConfig = remoteConfig;
        this.firstResult = firstResult;
        this.secondResult = secondResult;
    }

    public static Continuation create(com.google.firebase.remoteconfig.a config, AsyncResult first, AsyncResult second) {
        RemoteConfigCallable remoteConfigCallable = new RemoteConfigCallable(config, first, second);
        return remoteConfigCallable;
    }

    @Override
    public Object then(AsyncResult task) throws Exception {
        return com.google.firebase.remoteconfig.a.l(this.remoteConfig, this.firstResult, this.secondResult, task);
    }
}
