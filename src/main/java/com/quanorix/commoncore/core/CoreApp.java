package com.quanorix.commoncore.core;

import com.quanorix.next.hilt.NextApplication;

import javax.inject.Inject;

import dagger.Lazy;
import unnamed.BootMode;
import unnamed.ChannelFeatureChecker;
import unnamed.InstallTimestamp;

/**
 * Application base of the core: its fields are injected before onCreate, and the services of the
 * application are set up through initServices only in the main (DEFAULT) process.
 */
public abstract class CoreApp extends NextApplication {
    @Inject
    public Lazy<ChannelFeatureChecker> m_coreServiceConfiguration;

    /** Created when the application is injected, so it holds the time the application started. */
    @Inject
    public InstallTimestamp m_appStartTime;

    @Inject
    public BootMode m_applicationLaunchMode;

    /**
     * Sets up the services of the application; subclasses add theirs after calling super.
     */
    public void initServices() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (m_applicationLaunchMode == BootMode.DEFAULT) {
            initServices();
        }
    }
}
