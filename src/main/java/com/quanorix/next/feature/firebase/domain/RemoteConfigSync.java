package com.quanorix.next.feature.firebase.domain;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

import unnamed.AppSettings2;
import unnamed.AvailabilityState;
import unnamed.OnboardingSettings;
import unnamed.StatusProvider;
import unnamed.UsageDataSettings;

/**
 * Availability of the remote configuration sync. The StateWatcher that follows it activates the
 * remote config repository while it works.
 */
@Singleton
public class RemoteConfigSync implements StatusProvider {
    @NonNull
    public final UsageDataSettings usageDataSettings;
    @NonNull
    public final OnboardingSettings appStateSettings;
    @NonNull
    public final AppSettings2 appSettings;

    @Inject
    public RemoteConfigSync(@NonNull UsageDataSettings usageDataSettings, @NonNull OnboardingSettings appStateSettings,
                            @NonNull AppSettings2 appSettings) {
        this.usageDataSettings = usageDataSettings;
        this.appStateSettings = appStateSettings;
        this.appSettings = appSettings;
    }

    /**
     * The sync needs no permission or licence, so it is always active.
     */
    @Override
    public AvailabilityState computeStatus() {
        return AvailabilityState.ACTIVE;
    }

    @Override
    public Observable<AvailabilityState> getStatusObservable() {
        return Observable.just(computeStatus());
    }
}
