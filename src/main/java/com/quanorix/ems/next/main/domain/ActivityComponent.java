package com.quanorix.ems.next.main.domain;

import android.app.Activity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.android.scopes.ActivityScoped;

import unnamed.ActivityCallbacks;
import unnamed.ActivityDependencies;
import unnamed.ActivityInjector;
import unnamed.ActivityMembersInjector;
import unnamed.HiltInstallModule;
import unnamed.SafeLauncherActivityInjector;
import unnamed.bz2;
import unnamed.k4;
import unnamed.m13;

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
        ActivityDependencies,
        SafeLauncherActivityInjector,
        ActivityCallbacks,
        k4,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        bz2.a,
        m13 {
    /**
 * Builder for {@linkplain ActivityComponent}.
 *
 */
    @Subcomponent.Builder
    public interface ActivityComponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        /**
         * Builds the activity-scoped graph, so one graph lives for each bound activity.
         */
        @Override
        k4 build();

        /**
         * The activity must be bound before build, because activity-scoped bindings can depend on
         * it.
         */
        @Override
        dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(@BindsInstance Activity activity);
    }
}
