/*
 * Base activity that lazily builds one component holder per instance and uses it to inject the
 * concrete RecoveryActivity once, when the activity's context becomes available. The holder's
 * value is cast to an injector that does the injection, and the default view model factory is
 * wrapped by Hilt's activity factory.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.quanorix.ems.recovery.gui.activity.RecoveryActivity;

public abstract class HiltRecoveryActivity extends BaseAppCompatActivity implements Provider5 {

    public volatile ActivityComponentHolder componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltRecoveryActivity() {
        // Registered from the constructor so the listener is in place before the context becomes
        // available.
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltRecoveryActivity.this.inject();
            }
        });
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final Object getValue() {
        return getComponentManager().getValue();
    }

    public final ActivityComponentHolder getComponentManager() {
        // The volatile field and the second null check under the lock make concurrent callers
        // create only one holder.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to change the creation behavior.
     */
    public ActivityComponentHolder createComponentManager() {
        return new ActivityComponentHolder(this);
    }

    public void inject() {
        // The flag turns repeated calls into no-ops; it is set before injecting, so a failed
        // injection is not retried.
        if (!injected) {
            injected = true;
            RecoveryActivityInjector componentEntryPoint = (RecoveryActivityInjector) getValue();
            componentEntryPoint.injectRecoveryActivity((RecoveryActivity) Casts.cast(this));
        }
    }

}
