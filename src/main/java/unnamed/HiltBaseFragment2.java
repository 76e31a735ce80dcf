/*
 * Hilt-style base for a dialog fragment that lazily builds one component manager, wraps the
 * fragment's context and layout inflater with it, and injects the fragment on first attach. Either
 * onAttach overload sets up the context wrapper before injecting, since getContext and the
 * inflater read it. View model creation also goes through Hilt's fragment factories so injected
 * view models can be built.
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

public abstract class HiltBaseFragment2 extends ThreatDialogFragment implements Provider5 {
    /**
     * Volatile so the double-checked lock in getComponentManager publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper componentContext;

    // Did we initialize the injection?
    public boolean injected = false;

    @Override
    public final Object getValue() {
        return getComponentManager().getValue();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again inside the lock so two threads that both pass the first check
                // build only one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching to a different activity fails here, because the cached wrapper would still
        // point at the old one.
        androidx.core.util.Preconditions.checkArgument(
                componentContext == null || FragmentComponentManager.findBaseActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        // Before any attach there is no base context to wrap, so null is returned instead of
        // wrapping null.
        if (super.getContext() == null && componentContext == null) {
            return null;
        } else {
            initContextWrapper();
            return componentContext;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createInflaterWrapper(layoutInflater, this));
    }

    /**
     * Initialize our ContextWrapper.
     */
    public final void initContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void inject() {
        // Injection runs once per instance, and the cast requires the concrete object to be a
        // ThreatFoundDialogFragment.
        if (!injected) {
            injected = true;
            ((PaInjectionEntryPoint) getValue()).inject((ThreatFoundDialogFragment) Casts.cast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
