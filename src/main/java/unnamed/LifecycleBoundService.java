/*
 * A Service whose androidx Lifecycle is driven by a ServiceLifecycleDispatcher. Each lifecycle
 * callback notifies the dispatcher first and then calls the superclass, so lifecycle observers
 * follow the service's create, start, bind and destroy events.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ServiceLifecycleDispatcher;

/**
 * Base implementation of {@link Service} that implements {@link LifecycleHolder};
 * its lifecycle follows the callbacks of this service.
 */
public class LifecycleBoundService extends Service implements LifecycleHolder {

    public final ServiceLifecycleDispatcher lifecycleRegistry = new ServiceLifecycleDispatcher(this);

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry.getLifecycle();
    }

    @CallSuper
    @Override
    @Nullable
    public IBinder onBind(@NonNull Intent intent) {
        lifecycleRegistry.onServicePreSuperOnBind();
        return null;
    }

    @CallSuper
    @Override
    public void onCreate() {
        lifecycleRegistry.onServicePreSuperOnCreate();
        super.onCreate();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        lifecycleRegistry.onServicePreSuperOnDestroy();
        super.onDestroy();
    }

    @Override
    @CallSuper
    public void onStart(@Nullable Intent intent, int startId) {
        lifecycleRegistry.onServicePreSuperOnStart();
        super.onStart(intent, startId);
    }

    /**
     * Only delegates. The platform's default onStartCommand calls onStart, which is where the
     * start event reaches the dispatcher.
     */
    @Override
    @CallSuper
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
