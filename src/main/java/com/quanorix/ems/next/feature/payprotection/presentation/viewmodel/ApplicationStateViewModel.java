package com.quanorix.ems.next.feature.payprotection.presentation.viewmodel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import unnamed.AppSettings;
import unnamed.AppStateSource;
import unnamed.ResourceHolder;

/**
 * Exposes whether the app state source reports itself as enabled; the injected settings are not
 * kept.
 */
@HiltViewModel
public final class ApplicationStateViewModel extends ResourceHolder {

    public final AppStateSource appState;

    @Inject
    public ApplicationStateViewModel(AppSettings appSettings, AppStateSource appStateSource) {
        appState = appStateSource;
    }

    public boolean isEnabled() {
        return appState.isEnabled();
    }
}
