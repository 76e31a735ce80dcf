/*
 * Exposes the license manager's plan state to the UI as LiveData, building it on the first request
 * and returning the same instance afterwards.
 */
package com.quanorix.ems.next.hilt.guipages.viewmodels;

import androidx.lifecycle.LiveData;

import dagger.hilt.android.lifecycle.HiltViewModel;

import io.reactivex.rxjava3.annotations.NonNull;

import javax.inject.Inject;

import unnamed.LicenseManager;
import unnamed.LicensePlan;
import unnamed.LiveDataFactory;
import unnamed.QueueState;
import unnamed.ResourceHolder;

@HiltViewModel
public class LicenseHiltViewModel extends ResourceHolder {
    public LiveData<LicensePlan> licenseState;
    @NonNull
    public final LicenseManager licenseRepository;

    @Inject
    public LicenseHiltViewModel(LicenseManager licenseRepository) {
        this.licenseRepository = licenseRepository;
    }

    public LiveData<LicensePlan> getLicenseState() {
        if (licenseState == null) {
            // The observable becomes a Flowable that keeps only the latest plan when the consumer
            // falls behind, before conversion to LiveData.
            licenseState = LiveDataFactory.toLiveData(
                    licenseRepository.observeState().toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST));
        }
        return licenseState;
    }
}
