/*
 * Application entry point: initServices passes the injected bindings to ApplicationInjector and
 * then starts the startup coordinator.
 */
package com.quanorix.ems.next.main.domain;

import dagger.hilt.android.HiltAndroidApp;

import javax.inject.Inject;

import unnamed.ApplicationInjector;
import unnamed.InjectedBindings;
import unnamed.StartupCoordinator;

/**
 * Our application class
 */
@HiltAndroidApp
public class EmsApplication extends ComponentHolderApplication {

    @Inject
    public InjectedBindings appInitializer;

    @Inject
    public StartupCoordinator startupManager;

    @Override
    public void initServices() {
        super.initServices();
        // Runs after the base services are initialized and before startup begins.
        ApplicationInjector.inject(appInitializer);
        startupManager.start();
    }
}
