/*
 * Holds one fingerprint check at a time. submitRequest disposes any running subscription, then
 * subscribes to the authenticator's check, and each AuthResult it emits is posted to a LiveData
 * that the UI observes. The authentication Disposable is the state shared by submitRequest,
 * cancelAuthentication and onCleared, so clearing the view model also stops a check still in
 * progress.
 */
package com.quanorix.next.feature.authentication.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import dagger.hilt.android.lifecycle.HiltViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Inject;

import unnamed.AuthResult;
import unnamed.FingerprintAuthenticator;
import unnamed.ResourceHolder;

/**
 * Runs fingerprint authentication and publishes each result.
 */
@HiltViewModel
public class FingerprintAuthenticationViewModel extends ResourceHolder {
    @NonNull
    public final FingerprintAuthenticator authenticator;
    public final MutableLiveData<AuthResult> results = new MutableLiveData<>();
    public Disposable authentication;

    @Inject
    public FingerprintAuthenticationViewModel(@NonNull FingerprintAuthenticator authenticator) {
        this.authenticator = authenticator;
    }

    public FingerprintAuthenticator getAuthentication() {
        return authenticator;
    }

    /**
     * The device has a fingerprint sensor with fingerprints enrolled.
     */
    public boolean isSupported() {
        return authenticator.hasCode();
    }

    /**
     * Whether fingerprint unlock is switched on.
     */
    public boolean isEnabled() {
        return authenticator.isActivated();
    }

    public LiveData<AuthResult> getResults() {
        return results;
    }

    /**
     * A new request replaces one still running; its results go to getResults().
     */
    public void submitRequest(@Nullable FingerprintManagerCompat.CryptoObject cryptoObject) {
        cancelAuthentication();
        // postValue, not setValue, lets results arrive on any thread; if several are posted before
        // the main thread runs, only the last one reaches observers.
        authentication = authenticator.checkCode(cryptoObject).subscribe(results::postValue);
    }

    public final void cancelAuthentication() {
        if (authentication != null) {
            // Setting the field to null after disposing makes a second cancel do nothing, for
            // example when onCleared follows a manual cancel.
            authentication.dispose();
            authentication = null;
        }
    }

    @Override
    public void onCleared() {
        cancelAuthentication();
    }
}
