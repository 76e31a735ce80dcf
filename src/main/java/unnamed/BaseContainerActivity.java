/*
 * Gives the activity a lazily built Hilt component and injects the activity through that component
 * the first time a context becomes available. View models are created by Hilt's activity factory,
 * which wraps the activity's default factory.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.quanorix.ems.gui.EmsDialogActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Hilt base of EmsDialogActivity: the component manager is built lazily and the activity is
 * injected once, when its context first becomes available.
 */
public abstract class BaseContainerActivity extends BaseActivity implements Provider5 {
    /**
     * Volatile, so that a thread taking the unlocked fast path in componentManager() sees a fully
     * built manager rather than a partly built one.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseContainerActivity() {
        // The listener is registered in the constructor so that it is already in place when the
        // activity's context first becomes available.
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
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            // Double-checked locking: the second null check inside the lock stops two threads that
            // both saw null from each building a manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses may override this to supply a different manager; it is called at most once per
     * activity, from componentManager().
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        // The flag makes injection happen once per activity instance, even if the
        // context-available callback fires again.
        if (!injected) {
            injected = true;
            ((EmsDialogActivityEntryPoint) getValue()).inject((EmsDialogActivity) Casts.cast(this));
        }
    }
}
