/*
 * Keeps one FirebaseABTesting per experiment key. It creates the instance on first request and
 * returns the same one afterward. The map is guarded by the registry's own lock, which the
 * synchronized get holds, and each instance is built from the shared context and analytics
 * connector.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.GuardedBy;
import androidx.annotation.VisibleForTesting;

import com.google.firebase.abt.FirebaseABTesting;

import java.util.HashMap;
import java.util.Map;

public class ABTestingRegistry {

    @GuardedBy("this")
    public final Map<String, FirebaseABTesting> instances = new HashMap<>();
    public final Context context;
    public final AppMeasurementInterface analyticsConnector;

    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    public ABTestingRegistry(Context context, AppMeasurementInterface analyticsConnector) {
        this.context = context;
        this.analyticsConnector = analyticsConnector;
    }

    @VisibleForTesting
    public FirebaseABTesting create(String abt_experiment_key) {
        return new FirebaseABTesting(context, analyticsConnector, abt_experiment_key);
    }

    public synchronized FirebaseABTesting get(String abt_experiment_key) {
        // The check and the insert both run under the lock, so two threads asking for a new key
        // still share one instance, and create runs once per key here.
        if (!instances.containsKey(abt_experiment_key)) {
            instances.put(abt_experiment_key, create(abt_experiment_key));
        }
        return instances.get(abt_experiment_key);
    }
}
