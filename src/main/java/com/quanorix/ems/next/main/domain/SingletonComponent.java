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
import unnamed.RemoteConfigModule;
import unnamed.NativeEngineModule;
import unnamed.CoreReceiverInjector;
import unnamed.DebugMonitorsModule;
import unnamed.FirebaseWorkerModule;
import unnamed.NativeEnvironmentModule;
import unnamed.NativeInitModule;
import unnamed.ScanHiltModule;
import unnamed.CallRulesModule;
import unnamed.SecurityModulesModule;
import unnamed.ServiceComponentHolder;
import unnamed.SettingsModule;
import unnamed.ModuleProviderModule;
import unnamed.SystemServiceModule;
import unnamed.LoggerModule;

/**
 * Dagger component for {@linkplain Singleton} application dependencies.
 */
@Component(
        modules = {
                NativeEngineModule.class,
                dagger.hilt.android.internal.modules.ApplicationContextModule.class,
                CallRulesModule.class,
                AppProvidersModule.class,
                ModuleProviderModule.class,
                LoggerModule.class,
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
                RemoteConfigModule.class,
                SettingsModule.class,
                SystemServiceModule.class,
                AppProvidersModule2.class
        }
)
@Singleton
public abstract class SingletonComponent implements CoreReceiverInjector,
        ApplicationGraph,
        unnamed.ActivityRetainedComponentManager.ActivityRetainedBuilderEntryPoint,
        ServiceComponentHolder.ServiceBuilderEntryPoint,
        dagger.hilt.components.SingletonComponent,
        dagger.hilt.internal.GeneratedComponent {
}
