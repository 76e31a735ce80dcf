/*
 * Base activity that lazily creates a Hilt ActivityComponentManager and injects the MainActivity
 * entry point once a context is available. The constructor registers a context-available listener
 * that calls inject. componentManager builds the manager once, using double-checked locking on
 * componentLock, and getValue returns its generated component. View models are created through
 * Hilt's activity factory, which wraps the inherited default factory.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.quanorix.ems.gui.MainActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltBaseActivity extends BaseActivity implements Provider5 {
    /**
     * volatile makes the double-checked read in componentManager see a fully constructed manager
     * written by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseActivity() {
        setupInjection();
    }

    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final Object getValue() {
        // Forces creation of the component manager on first use, so calling getValue also
        // initializes it.
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates the activity component manager. */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a repeated context-available callback or a
            // nested call skips injection. If injection throws, it is not retried.
            injected = true;
            ((MainActivityEntryPoint) getValue()).injectMainActivity((MainActivity) Casts.cast(this));
        }
    }
}
