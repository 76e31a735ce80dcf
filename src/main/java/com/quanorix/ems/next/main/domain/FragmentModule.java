/*
 * Installs FragmentComponent as a child graph of ActivityComponent, which lists this module.
 */
package com.quanorix.ems.next.main.domain;

import dagger.Binds;
import dagger.hilt.migration.DisableInstallInCheck;


/**
 * Module for binding fragment builder to fragment component
 */
@dagger.Module(subcomponents = FragmentComponent.class)
@DisableInstallInCheck
interface FragmentModule {
    /**
     * Makes the fragment builder available under Hilt's builder type.
     */
    @Binds
    dagger.hilt.android.internal.builders.FragmentComponentBuilder bindFragmentBuilder(FragmentComponent.FragmentComponentBuilder builder);
}
