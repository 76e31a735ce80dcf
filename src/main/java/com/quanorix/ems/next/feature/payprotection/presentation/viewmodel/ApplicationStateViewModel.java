/*
 * Hilt view model that reports whether the injected onboarding settings are enabled by delegating
 * isEnabled to them; the AppSettings2 argument is accepted but not kept.
 */
package com.quanorix.ems.next.feature.payprotection.presentation.viewmodel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import unnamed.AppSettings2;
import unnamed.OnboardingSettings;
import unnamed.ResourceHolder;

@HiltViewModel
public final class ApplicationStateViewModel extends ResourceHolder {

    public final OnboardingSettings appState;

    @Inject
    public ApplicationStateViewModel(AppSettings2 appSettings, OnboardingSettings appStateSource) {
        appState = appStateSource;
    }

    public boolean isEnabled() {
        return appState.isEnabled();
    }
}
