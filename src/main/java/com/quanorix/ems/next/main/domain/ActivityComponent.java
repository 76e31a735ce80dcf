/*
 * Defines the activity-scoped Dagger graph. Its builder takes the current Activity as a bound
 * instance, so any binding in its modules can inject it. Through FragmentModule and ViewModule it
 * declares the fragment and view graphs beneath it, and ActivityModule installs it below
 * ActivityRetainedComponent. Each implemented interface adds injection or entry-point methods that
 * Dagger fills in on this graph.
 */
package com.quanorix.ems.next.main.domain;

import android.app.Activity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.android.scopes.ActivityScoped;

import unnamed.RecoveryActivityInjector;
import unnamed.MainActivityEntryPoint;
import unnamed.ActivityInjector;
import unnamed.ActivityMembersInjector;
import unnamed.HiltInstallModule;
import unnamed.SafeLauncherActivityInjector;

/**
 * Dagger subcomponent for {@linkplain ActivityScoped} bindings.
 */
@Subcomponent(
        modules = {
                FragmentModule.class,
                ViewModule.class,
                HiltInstallModule.class,
                dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class})
@ActivityScoped
public abstract class ActivityComponent implements
        ActivityInjector,
        ActivityMembersInjector,
        MainActivityEntryPoint,
        SafeLauncherActivityInjector,
        RecoveryActivityInjector,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
    /**
 * Builder for {@linkplain ActivityComponent}.
 *
 */
    @Subcomponent.Builder
    public interface ActivityComponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        /**
         * Returns Hilt's component type, so Hilt's component managers can use the result directly.
         */
        @Override
        dagger.hilt.android.components.ActivityComponent build();

        /**
         * The Activity is a required binding, so it must be set before build() is called.
         */
        @Override
        dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(@BindsInstance Activity activity);
    }
}
