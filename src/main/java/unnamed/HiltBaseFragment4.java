/*
 * Gives a fragment its dependency-injection plumbing. It lazily builds a FragmentComponentManager,
 * wraps the fragment's context and layout inflater in a component-aware ContextWrapper, and
 * injects the fragment when it attaches. getValue exposes the component, and inject casts it to
 * InjectionEntryPoint. Both onAttach overloads build the wrapper before injecting.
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
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBaseFragment4 extends LegacyPermissionFragment implements Provider5 {
    public ContextWrapper baseContext;
    /**
     * Volatile, so the unlocked null check in componentManager sees a fully built manager once
     * another thread has set it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object getValue() {
        return this.componentManager().generatedComponent();
    }

    /**
     * Called only under componentLock while the field is still null, so at most once per fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Lazily creates the component manager using double-checked locking.
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    private void initContextWrapper() {
        if (this.baseContext == null) {
            // Uses super.getContext because the overridden getContext calls back into this method.
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }

    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.baseContext;
        // On a repeat attach the existing wrapper must resolve to this same activity, or
        // checkState fails with the message below.
        Preconditions2.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public Context getContext() {
        // Null only before attach with no wrapper built; once built, the wrapper is returned even
        // after super.getContext is null again.
        if (super.getContext() == null && this.baseContext == null) {
            return null;
        } else {
            this.initContextWrapper();
            return this.baseContext;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Injects this fragment's dependencies only once.
    public void inject() {
        if (!this.injected) {
            // The flag is set before the call, so a second attach never injects again, even if the
            // first injection threw.
            this.injected = true;
            ((InjectionEntryPoint)this.getValue()).inject((AntivirusMainPage)Casts.cast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inner factory falls back to the superclass default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
