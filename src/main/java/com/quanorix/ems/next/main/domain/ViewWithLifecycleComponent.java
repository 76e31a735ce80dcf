/*
 * Defines the view graph under FragmentComponent, declared by ViewWithLifecycleModule. Its builder
 * binds the View and returns Hilt's view-with-fragment component.
 */
package com.quanorix.ems.next.main.domain;

import android.view.View;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.android.scopes.ViewScoped;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.components.ViewWithFragmentComponent;

/**
 * Dagger subcomponent for {@linkplain ViewScoped} bindings installed under the fragment component.
 */
@Subcomponent
@ViewScoped
public abstract class ViewWithLifecycleComponent implements ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent {
    @Subcomponent.Builder
    public interface ViewWithLifecycleComponentBuilder extends ViewWithFragmentComponentBuilder {
        ViewWithFragmentComponent build();

        /**
         * The View is a required binding despite the parameter name, so it must be set before
         * build(). Hilt's builder type is returned so the call chains.
         */
        ViewWithFragmentComponentBuilder view(@BindsInstance View optionalView);
    }
}
