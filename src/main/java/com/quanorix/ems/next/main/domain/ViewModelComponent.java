package com.quanorix.ems.next.main.domain;

import androidx.lifecycle.SavedStateHandle;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.android.scopes.ViewModelScoped;

import unnamed.ActivationModule;
import unnamed.AppModule;
import unnamed.ComponentBuilder;
import unnamed.ComponentModule;
import unnamed.DependencyModule;
import unnamed.HiltBindingModule;
import unnamed.InstallModule;
import unnamed.InstallModule2;
import unnamed.LicenseComponent;
import unnamed.LicenseModule;
import unnamed.SecurityAuditModule;
import unnamed.ViewModelDataModule;
import unnamed.ViewModelDependencyModule;
import unnamed.ViewModelRepositoryModule;
import unnamed.ViewModelSecurityModule;
import unnamed.ViewModelSettingsModule;

/**
 * Dagger subcomponent for {@linkplain ViewModelScoped} bindings.
 */
@Subcomponent(
        modules = {
                ActivationModule.class,
                ViewModelDependencyModule.class,
                DependencyModule.class,
                ComponentModule.class,
                HiltBindingModule.class,
                ViewModelRepositoryModule.class,
                ViewModelDataModule.class,
                ViewModelSettingsModule.class,
                InstallModule2.class,
                LicenseModule.class,
                SecurityAuditModule.class,
                AppModule.class,
                InstallModule.class,
                ViewModelSecurityModule.class
        }
)
@ViewModelScoped
public abstract class ViewModelComponent implements LicenseComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
    /**
 * Builder for {@link ViewModelComponent}.
 *
 */
    @Subcomponent.Builder
    public interface ViewModelComponentBuilder extends ComponentBuilder {
        /**
         * Builds one graph for each SavedStateHandle, so scoped bindings are shared only within that
         * owner.
         */
        @Override
        LicenseComponent build();

        /**
         * The owner must be bound before build for ViewModel-scoped bindings to resolve.
         */
        @Override
        ComponentBuilder bindInstance(@BindsInstance SavedStateHandle owner);
    }
}
