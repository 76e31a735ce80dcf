package com.quanorix.ems.next.main.domain;

import dagger.Binds;
import dagger.hilt.migration.DisableInstallInCheck;

import unnamed.jn5;

/**
 * Module for binding service builder to service component
 */
@dagger.Module(subcomponents = ServiceComponent.class)
@DisableInstallInCheck
interface ServiceModule {

    /**
     * Installs ServiceComponent under the singleton graph and exposes its builder as jn5.
     */
    @Binds
    jn5 bindServiceBuilder(ServiceComponent.ServiceComponentBuilder builder);
}
