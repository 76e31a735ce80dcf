package com.quanorix.next.feature.authentication.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import unnamed.ActivationStore;
import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.ResourceHolder;

/**
 * Checks an unlock pattern against the one stored and publishes whether it matched.
 */
@HiltViewModel
public class PatternAuthenticationViewModel extends ResourceHolder {
    @NonNull
    public final ActivationStore patternStore;
    public final MutableLiveData<Boolean> patternResult = new MutableLiveData<>();
    public Disposable verification;

    @Inject
    public PatternAuthenticationViewModel(@NonNull ActivationStore patternStore) {
        this.patternStore = patternStore;
    }

    public ActivationStore getAuthentication() {
        return patternStore;
    }

    /**
     * Whether the pattern is the chosen way to unlock.
     */
    public boolean isEnabled() {
        return patternStore.isActivated();
    }

    public boolean hasPattern() {
        return patternStore.hasCode();
    }

    public LiveData<Boolean> getPatternResult() {
        return patternResult;
    }

    /**
     * A new check replaces one still running; its answer goes to getPatternResult().
     */
    public void verifyPattern(String pattern) {
        cancelVerification();
        verification = patternStore.checkCode(pattern).subscribe(patternResult::postValue);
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
