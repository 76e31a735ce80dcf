package com.quanorix.ems.next.main.domain;

import dagger.Binds;
import dagger.hilt.migration.DisableInstallInCheck;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Module for binding {@link ViewModelComponentBuilder}.
 *
 */
@dagger.Module(subcomponents = ViewModelC.class)
@DisableInstallInCheck
interface ViewModelModule {

    /**
     * Installs ViewModelC under the activity-retained graph, which lists this module.
     */
    @Binds
    ViewModelComponentBuilder bindViewModelBuilder(ViewModelC.Builder builder);
}
