/*
 * Installs ActivityComponent as a child of ActivityRetainedComponent, which lists this module.
 */
package com.quanorix.ems.next.main.domain;

import dagger.Binds;
import dagger.hilt.migration.DisableInstallInCheck;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Module for binding activity builder to activity component
 */
@dagger.Module(subcomponents = ActivityComponent.class)
@DisableInstallInCheck
interface ActivityModule {
    /**
     * Exposes the builder under Hilt's builder type, which is the type the retained graph's entry
     * point returns.
     */
    @Binds
    ActivityComponentBuilder bindActivityBuilder(ActivityComponent.ActivityComponentBuilder builder);
}
