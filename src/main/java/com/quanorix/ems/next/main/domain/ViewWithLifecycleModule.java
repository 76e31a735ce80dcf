package com.quanorix.ems.next.main.domain;

import dagger.Binds;
import dagger.hilt.migration.DisableInstallInCheck;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

/**
 * Module for binding view with lifecycle builder to view with lifecycle component
 */
@dagger.Module(subcomponents = ViewWithLifecycleComponent.class)
@DisableInstallInCheck
interface ViewWithLifecycleModule {
    /**
     * Exposes this builder to the fragment graph as LifecycleViewBuilder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bindViewWithLifecycleBuilder(ViewWithLifecycleComponent.ViewWithLifecycleComponentBuilder builder);
}
