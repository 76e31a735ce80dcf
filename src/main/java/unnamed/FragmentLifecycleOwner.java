/*
 * Supplies lifecycle, saved-state and view-model support on behalf of a Fragment. initialize()
 * lazily creates the LifecycleRegistry and SavedStateRegistryController together, and the three
 * owner getters call it first. handleLifecycleEvent, setCurrentState, performRestore and
 * performSave do not call it, so initialize() or one of those getters must have run before them.
 * The default view-model factory is the fragment's own when it differs from fragment.s0; otherwise
 * a SavedStateViewModelFactory is built once and cached.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistry;

public class FragmentLifecycleOwner implements androidx.lifecycle.HasDefaultViewModelProviderFactory, SavedStateOwner, ConfigProvider2 {
    public final Fragment fragment;
    public final ItemRegistry3 viewModelStore;
    /**
     * Caches the last factory returned; null until getDefaultViewModelProviderFactory first runs.
     */
    @Nullable
    public ViewModelProvider.Factory defaultFactory;

    // Create by Initialize method
    public androidx.lifecycle.LifecycleRegistry lifecycleRegistry = null;
    public androidx.savedstate.SavedStateRegistryController savedStateController = null;

    public FragmentLifecycleOwner(
            @NonNull Fragment fragment,
            @NonNull ItemRegistry3 viewModelStore) {
        this.fragment = fragment;
        this.viewModelStore = viewModelStore;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory result = fragment.getDefaultViewModelProviderFactory();
        // A factory different from fragment.s0 is taken as the fragment's own. It is cached and
        // returned, replacing any factory cached earlier.
        if (!result.equals(fragment.s0)) {
            defaultFactory = result;
            return result;
        }

        // The fallback factory is built only once; later calls reuse the cached one.
        if (defaultFactory == null) {
            Application application = null;
            Context appContext = fragment.requireContext().getApplicationContext();
            // Unwraps ContextWrapper layers until an Application is found. If the chain ends
            // without one, application stays null and the factory receives null.
            while (appContext instanceof ContextWrapper) {
                if (appContext instanceof Application) {
                    application = (Application) appContext;
                    break;
                }
                appContext = ((ContextWrapper) appContext).getBaseContext();
            }
            // This object acts as the saved-state owner, and the fragment's arguments become the
            // factory's default arguments.
            defaultFactory = new androidx.lifecycle.SavedStateViewModelFactory(application, this, fragment.getArguments());
        }
        return defaultFactory;
    }

    /**
     * Throws NullPointerException if initialize() has not run yet.
     */
    public void handleLifecycleEvent(@NonNull androidx.lifecycle.Lifecycle.Event event) {
        lifecycleRegistry.handleLifecycleEvent(event);
    }

    /**
     * Lifecycle dispatcher is created on demand
     */
    public void initialize() {
        // Both objects are created together, so a non-null registry implies a non-null controller;
        // isInitialized relies on this.
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(this);
            savedStateController = androidx.savedstate.SavedStateRegistryController.create(this);
        }
    }

    public boolean isInitialized() {
        return lifecycleRegistry != null;
    }

    /**
     * @param savedInstanceState the bundle to restore on
     */
    public void performRestore(@Nullable Bundle savedInstanceState) {
        // Like performSave, this needs initialize() to have run first, otherwise
        // savedStateController is null.
        savedStateController.performRestore(savedInstanceState);
    }

    /**
     * @param outState where to put state
     */
    public void performSave(@NonNull Bundle outState) {
        savedStateController.performSave(outState);
    }

    /**
     * Needs the registry to exist, so initialize() must come first.
     */
    public void setCurrentState(@NonNull androidx.lifecycle.Lifecycle.State maxState) {
        lifecycleRegistry.setCurrentState(maxState);
    }

    @NonNull
    @Override
    public androidx.lifecycle.Lifecycle getLifecycle() {
        initialize();
        return lifecycleRegistry;
    }

    @NonNull
    @Override
    public SavedStateRegistry getSavedStateRegistry() {
        initialize();
        return savedStateController.getSavedStateRegistry();
    }

    @NonNull
    @Override
    public ItemRegistry3 getConfig() {
        // initialize() runs here too, so asking for the store also creates the lifecycle objects.
        initialize();
        return viewModelStore;
    }
}
