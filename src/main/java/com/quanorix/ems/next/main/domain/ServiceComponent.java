/*
 * Defines the service-scoped graph, which ServiceModule creates from SingletonComponent. Its
 * builder binds the Service as an instance. The implemented injector interfaces add injection
 * methods for the core service, the accessibility service and the notification-listener service.
 */
package com.quanorix.ems.next.main.domain;

import android.app.Service;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.android.scopes.ServiceScoped;

import unnamed.CoreAccessibilityServiceEntryPoint;
import unnamed.CoreServiceInjector;
import unnamed.ServiceBindings;
import unnamed.CoreNotificationListenerServiceInjector;

/**
 * Dagger subcomponent for {@linkplain ServiceScoped} bindings.
 */
@Subcomponent
@ServiceScoped
public abstract class ServiceComponent implements CoreServiceInjector,
        CoreAccessibilityServiceEntryPoint,
        CoreNotificationListenerServiceInjector,
        ServiceBindings,
        dagger.hilt.android.components.ServiceComponent,
        dagger.hilt.internal.GeneratedComponent {
    /**
 * Builder for {@link ServiceComponent}.
 *
 */
    @Subcomponent.Builder
    public interface ServiceComponentBuilder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        /**
         * Builds the service graph; the service has to be bound with service() first.
         */
        @Override
        dagger.hilt.android.components.ServiceComponent build();

        /**
         * The Service is a required bound instance, so this must be called before build().
         * Returning Hilt's builder type lets the call chain.
         */
        @Override
        dagger.hilt.android.internal.builders.ServiceComponentBuilder service(@BindsInstance Service service);
    }
}
