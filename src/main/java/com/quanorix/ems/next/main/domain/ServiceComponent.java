package com.quanorix.ems.next.main.domain;

import android.app.Service;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.android.scopes.ServiceScoped;

import unnamed.CoreAccessibilityServiceEntryPoint;
import unnamed.CoreServiceInjector;
import unnamed.ServiceBindings;
import unnamed.ServiceGraph;
import unnamed.ServiceMembersInjector;
import unnamed.jn5;
import unnamed.m13;

/**
 * Dagger subcomponent for {@linkplain ServiceScoped} bindings.
 */
@Subcomponent
@ServiceScoped
public abstract class ServiceComponent implements CoreServiceInjector,
        CoreAccessibilityServiceEntryPoint,
        ServiceMembersInjector,
        ServiceBindings,
        ServiceGraph,
        m13 {
    /**
 * Builder for {@link ServiceComponent}.
 *
 */
    @Subcomponent.Builder
    public interface ServiceComponentBuilder extends jn5 {
        /**
         * Builds the service graph; the service has to be bound with b first.
         */
        @Override
        ServiceGraph a();

        /**
         * Binds the running service so service-scoped bindings can inject it.
         */
        @Override
        jn5 b(@BindsInstance Service service);
    }
}
