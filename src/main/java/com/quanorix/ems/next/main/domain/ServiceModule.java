package com.quanorix.ems.next.main.domain;

import dagger.Binds;
import dagger.hilt.migration.DisableInstallInCheck;


/**
 * Module for binding service builder to service component
 */
@dagger.Module(subcomponents = ServiceComponent.class)
@DisableInstallInCheck
interface ServiceModule {

    /**
     * Installs ServiceComponent under the singleton graph and exposes its builder as dagger.hilt.android.internal.builders.ServiceComponentBuilder.
     */
    @Binds
    dagger.hilt.android.internal.builders.ServiceComponentBuilder bindServiceBuilder(ServiceComponent.ServiceComponentBuilder builder);
}
