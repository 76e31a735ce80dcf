package com.quanorix.ems.next.main.domain;

import dagger.Subcomponent;
import dagger.hilt.android.scopes.ActivityRetainedScoped;

import unnamed.ActivityRetainedServicesModule;
import unnamed.ActivityRetainedSettingsModule;
import unnamed.BankingProtectionViewModelModule;
import unnamed.BillingModule;
import unnamed.ConnectedHomeModule;
import unnamed.FingerprintViewModelKeyModule;
import unnamed.LicenseHiltViewModelKeyModule;
import unnamed.NotificationAccessViewModelModule;
import unnamed.NotificationModule;
import unnamed.OverlayPermissionModule;
import unnamed.ScanModule;
import unnamed.SecurityComponentModule;
import unnamed.SecurityReportViewModelKeyModule;
import unnamed.ViewModelKeysModule;

/**
 * Dagger subcomponent for {@linkplain ActivityRetainedScoped} bindings.
 */
@Subcomponent(
        modules = {
                ActivityRetainedServicesModule.class,
                ActivityRetainedSettingsModule.class,
                BankingProtectionViewModelModule.class,
                SecurityComponentModule.class,
                ActivityModule.class,
                ViewModelModule.class,
                FingerprintViewModelKeyModule.class,
                NotificationModule.class,
                ConnectedHomeModule.class,
                LicenseHiltViewModelKeyModule.class,
                ViewModelKeysModule.class,
                NotificationAccessViewModelModule.class,
                OverlayPermissionModule.class,
                ScanModule.class,
                BillingModule.class,
                SecurityReportViewModelKeyModule.class
        }
)
@ActivityRetainedScoped
public abstract class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        unnamed.ActivityRetainedComponentManager.RetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
    // Builder for the graph that outlives configuration changes of one activity and parents
    // ActivityComponent through ActivityModule.
    @Subcomponent.Builder
    public interface ActivityRetainedComponentBuilder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        /**
         * Needs no bound instance, so it can be built before any activity exists.
         */
        @Override
        dagger.hilt.android.components.ActivityRetainedComponent build();
    }
}
