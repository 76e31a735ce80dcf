/*
 * Base fragment that adds Hilt dependency injection for its subclasses. Attaching wraps the host
 * context, then injects the instance once through the component from a lazily created component
 * manager. getContext returns the wrapped context. The layout inflater and the default view-model
 * factory are also routed through Hilt's fragment helpers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseFragment extends BaseDialogFragment2 implements Provider5 {

    public ContextWrapper contextWrapper;
    /**
     * Volatile, so the double-checked creation in getComponentManager makes a fully built manager
     * visible to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null before attach while no wrapper exists; once a wrapper has been made, it is
        // always returned.
        if ((super.getContext() == null) && (this.contextWrapper == null)) {
            return null;
        }

        initContext();
        return contextWrapper;
    }

    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A reattach to a different activity fails this check; a first attach or the same activity
        // passes.
        Preconditions2.checkState(contextWrapper == null || FragmentComponentManager.findBaseActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContext();
        inject();
    }

    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    /**
     * Double-checked locking on componentLock: the usual path reads the field without locking, and
     * only callers that find it null compete inside the lock to create the single manager.
     */
    public final FragmentComponentManager getComponentManager() {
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
     * getComponentManager calls this under the lock; an override supplies a different manager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = LayoutInflater.from(FragmentComponentManager.createInflaterWrapper(super.onGetLayoutInflater(bundle), this));
        return inflater;
    }

    /**
     * Casts the component from getValue to the generated injector and passes this fragment to it;
     * both onAttach overloads call it once the context wrapper exists.
     */
    public void inject() {
        if (!injected) {
            // Injection runs only once per instance.
            injected = true;
            ((GeneratedInjectorEntryPoint) getValue()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object getValue() {
        return getComponentManager().getValue();
    }
}
