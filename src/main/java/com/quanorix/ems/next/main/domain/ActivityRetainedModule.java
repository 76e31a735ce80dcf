package com.quanorix.ems.next.main.domain;

import dagger.Binds;
import dagger.hilt.migration.DisableInstallInCheck;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Module for binding activity retained builder to activity retained component
 */
@dagger.Module(subcomponents = ActivityRetainedComponent.class)
@DisableInstallInCheck
interface ActivityRetainedModule {

    /**
     * Installs ActivityRetainedComponent as a child of the singleton graph and exposes its builder
     * through the ActivityRetainedBuilder type.
     */
    @Binds
    ActivityRetainedComponentBuilder bindActivityRetainedBuilder(ActivityRetainedComponent.ActivityRetainedComponentBuilder builder);
}
