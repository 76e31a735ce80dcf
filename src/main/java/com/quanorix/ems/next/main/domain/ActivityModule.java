package com.quanorix.ems.next.main.domain;

import dagger.Binds;
import dagger.hilt.migration.DisableInstallInCheck;

import unnamed.ActivityBuilder;

/**
 * Module for binding activity builder to activity component
 */
@dagger.Module(subcomponents = ActivityComponent.class)
@DisableInstallInCheck
interface ActivityModule {
    /**
     * Lets parent graphs ask for ActivityBuilder without knowing the concrete subcomponent
     * builder.
     */
    @Binds
    ActivityBuilder bindActivityBuilder(ActivityComponent.ActivityComponentBuilder builder);
}
