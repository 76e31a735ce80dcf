package com.quanorix.ems.next.main.domain;

import dagger.Component;

import javax.inject.Singleton;

import unnamed.AppModule2;
import unnamed.AppProvidersModule;
import unnamed.AppProvidersModule2;
import unnamed.AppSetModule;
import unnamed.ApplicationGraph;
import unnamed.CommonModule;
import unnamed.ComponentInstallModule;
import unnamed.ConfigModule;
import unnamed.ConfigurationModule;
import unnamed.CoreModule;
import unnamed.CoreReceiverInjector;
import unnamed.DebugMonitorsModule;
import unnamed.FirebaseWorkerModule;
import unnamed.NativeEnvironmentModule;
import unnamed.NativeInitModule;
import unnamed.ScanHiltModule;
import unnamed.SecurityModule;
import unnamed.SecurityModulesModule;
import unnamed.ServiceComponentHolder;
import unnamed.SettingsModule;
import unnamed.StorageModule;
import unnamed.SystemServiceModule;
import unnamed.ThreadingModule;

/**
 * Dagger component for {@linkplain Singleton} application dependencies.
 */
@Component(
        modules = {
                CoreModule.class,
                dagger.hilt.android.internal.modules.ApplicationContextModule.class,
                SecurityModule.class,
                AppProvidersModule.class,
                StorageModule.class,
                ThreadingModule.class,
                AppModule2.class,
                CommonModule.class,
                ActivityRetainedModule.class,
                ServiceModule.class,
                DebugMonitorsModule.class,
                AppSetModule.class,
                NativeInitModule.class,
                ConfigModule.class,
                SecurityModulesModule.class,
                FirebaseWorkerModule.class,
                ComponentInstallModule.class,
                ScanHiltModule.class,
                NativeEnvironmentModule.class,
                ConfigurationModule.class,
                SettingsModule.class,
                SystemServiceModule.class,
                AppProvidersModule2.class
        }
)
@Singleton
public abstract class SingletonComponent implements CoreReceiverInjector,
        ApplicationGraph,
        dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentHolder.ServiceBuilderEntryPoint,
        dagger.hilt.components.SingletonComponent,
        dagger.hilt.internal.GeneratedComponent {
}
