/*
 * Checks one PIN at a time against the injected store. verifyPin disposes any running check, then
 * subscribes to checkCode and posts each Boolean it emits to a LiveData. The verification
 * Disposable is shared by verifyPin, cancelVerification and onCleared, so no check stays
 * subscribed once the view model is cleared.
 */
package com.quanorix.next.feature.authentication.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import unnamed.LicenseRepository;
import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.ResourceHolder;

/**
 * Checks a PIN against the one stored and publishes whether it matched.
 */
@HiltViewModel
public class PinAuthenticationViewModel extends ResourceHolder {
    @NonNull
    public final LicenseRepository pinStore;
    public final MutableLiveData<Boolean> pinResult = new MutableLiveData<>();
    public Disposable verification;

    @Inject
    public PinAuthenticationViewModel(@NonNull LicenseRepository pinStore) {
        this.pinStore = pinStore;
    }

    public LicenseRepository getAuthentication() {
        return pinStore;
    }

    public LiveData<Boolean> getPinResult() {
        return pinResult;
    }

    /**
     * A new check replaces one still running; its answer goes to getPinResult().
     */
    public void verifyPin(String pin) {
        cancelVerification();
        // postValue lets the answer come from a background thread; of several posts before the
        // main thread runs, only the last is delivered.
        verification = pinStore.checkCode(pin).subscribe(pinResult::postValue);
    }

    public final void cancelVerification() {
        if (verification != null) {
            verification.dispose();
            verification = null;
        }
    }

    @Override
    public void onCleared() {
        cancelVerification();
    }
}
