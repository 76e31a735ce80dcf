/*
 * Installs ViewModelComponent under ActivityRetainedComponent, which lists this module.
 */
package com.quanorix.ems.next.main.domain;

import dagger.Binds;
import dagger.hilt.migration.DisableInstallInCheck;

import unnamed.ComponentBuilder;

/**
 * Module for binding {@link ComponentBuilder}.
 *
 */
@dagger.Module(subcomponents = ViewModelComponent.class)
@DisableInstallInCheck
interface ViewModelModule {

    /**
     * Lets code that asks for ComponentBuilder receive this builder.
     */
    @Binds
    ComponentBuilder bindViewModelBuilder(ViewModelComponent.ViewModelComponentBuilder builder);
}
