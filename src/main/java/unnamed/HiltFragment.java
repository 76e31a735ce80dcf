/*
 * Base fragment that ties Hilt injection to the fragment lifecycle. On attach it wraps the host
 * context in a fragment-scoped ContextWrapper, checks that an earlier wrapper belongs to the same
 * activity, and injects dependencies once. The component manager is created lazily with
 * double-checked locking and serves as the object that injection is requested from. getContext and
 * the layout inflater both go through Hilt wrappers, not the raw host context.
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

public abstract class HiltFragment extends LegacyPermissionFragment implements Provider5 {
    public ContextWrapper contextWrapper;
    /**
     * It is volatile so that the double-checked locking in getComponentManager hands other threads
     * a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The wrapper is created only once, and later calls keep the first one.
     */
    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before attach, with neither a base context nor a wrapper, this returns null. Otherwise
        // it returns the wrapper, creating it on first use.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails when a wrapper from an earlier attach belongs to a different activity, which
        // happens if the fragment is reattached elsewhere.
        Preconditions2.checkState(contextWrapper == null || FragmentComponentManager.findBaseActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    public void inject() {
        // The flag makes injection run once even though both onAttach overloads call this method.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((InjectorEntryPoint) getValue()).inject((ManageExternalStorageFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return LayoutInflater.from(FragmentComponentManager.createInflaterWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // unnamed.Provider5
    public final Object getValue() {
        return getComponentManager().getValue();
    }
}
