/*
 * Builds the application graph on demand and uses it to inject the EmsApplication instance during
 * onCreate.
 */
package com.quanorix.ems.next.main.domain;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.Contexts;

import com.quanorix.commoncore.core.CoreApp;

import unnamed.ApplicationGraph;
import unnamed.DoubleCheckedProvider;
import unnamed.Provider5;
import unnamed.ValueSupplier2;

/**
 * Application base that holds the application component built through {@link AppComponent}.
 */
public abstract class ComponentHolderApplication extends CoreApp implements Provider5 {

    /**
     * Holds the application graph. The supplier below builds it, and getValue() reads it through
     * this holder.
     */
    public final DoubleCheckedProvider componentHolder = new DoubleCheckedProvider(new ValueSupplier2() {
        @Override
        public Object get() {
            // The ApplicationContextModule receives this application, so the graph's application
            // context is this instance.
            return AppComponent.builder()
                    .appContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(ComponentHolderApplication.this))
                    .build();
        }
    });

    public final DoubleCheckedProvider getComponentHolder() {
        return this.componentHolder;
    }

    @CallSuper
    @Override
    public void onCreate() {
        // Throws ClassCastException unless the built component implements ApplicationGraph.
        ApplicationGraph applicationGraph = (ApplicationGraph) getValue();

        applicationGraph.inject((EmsApplication) Contexts.getApplication(this));

        // Runs after injection, so the injected fields are already set when the superclass
        // onCreate executes.
        super.onCreate();
    }

    /**
     * Returns the application component held by {@link #getComponentHolder()}.
     */
    @Override
    public final Object getValue() {
        return getComponentHolder().getValue();
    }
}
