/*
 * Defines a view-scoped graph under ActivityComponent, declared there by ViewModule; its builder
 * binds the View through bindView.
 */
package com.quanorix.ems.next.main.domain;

import android.view.View;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.android.scopes.ViewScoped;

import unnamed.ComponentBuilder2;
import unnamed.ViewScopedComponent;

/**
 * Dagger subcomponent for {@linkplain ViewScoped} bindings bound to a {@link View}.
 */
@Subcomponent
@ViewScoped
public abstract class ViewComponent implements ViewScopedComponent, dagger.hilt.internal.GeneratedComponent {
    @Subcomponent.Builder
    public interface ViewComponentBuilder extends ComponentBuilder2 {
        ViewScopedComponent build();

        /**
         * Required binding that must precede build(). It returns the base builder type so the call
         * chains through ComponentBuilder2.
         */
        ComponentBuilder2 bindView(@BindsInstance View optionalView);
    }
}
