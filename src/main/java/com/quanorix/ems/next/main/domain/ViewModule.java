package com.quanorix.ems.next.main.domain;

import dagger.Binds;
import dagger.hilt.migration.DisableInstallInCheck;

import unnamed.ComponentBuilder2;

/**
 * Module for binding view builder to view component
 */
@dagger.Module(subcomponents = ViewComponent.class)
@DisableInstallInCheck
interface ViewModule {
    /**
     * Exposes the view builder to the activity graph as ComponentBuilder2.
     */
    @Binds
    ComponentBuilder2 bindViewBuilder(ViewComponent.ViewComponentBuilder viewComponentBuilder);
}
