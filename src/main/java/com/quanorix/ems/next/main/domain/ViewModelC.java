package com.quanorix.ems.next.main.domain;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.scopes.ViewModelScoped;

import java.util.Map;

import javax.inject.Provider;

/**
 * Dagger subcomponent for {@linkplain ViewModelScoped} bindings; one is built for each view model
 * store, below the activity-retained graph.
 */
@Subcomponent
@ViewModelScoped
public abstract class ViewModelC implements dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
    /**
     * The view model providers keyed by the fully qualified view model class name.
     */
    public abstract Map<String, Provider<ViewModel>> viewModelProviders();

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        return viewModelProviders();
    }

    /**
 * Builder for {@linkplain ViewModelC}.
 *
 */
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
        /**
         * Builds the view model graph; the saved state must be bound with savedState() first.
         */
        @Override
        ViewModelC build();

        Builder savedState(@BindsInstance SavedStateHandle savedState);

        @Override
        default ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            return savedState(handle);
        }

        /**
         * No binding of this graph reads the view model lifecycle, so it is not kept.
         */
        @Override
        default ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            return this;
        }
    }
}
