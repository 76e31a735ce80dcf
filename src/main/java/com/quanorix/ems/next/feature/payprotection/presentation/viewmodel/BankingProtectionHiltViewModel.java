/*
 * Exposes banking-protection state to the UI as two LiveData values: whether protection is at
 * least ACTIVE, and a list of strings from the protected package list. It also offers synchronous
 * status and premium-license checks. Each observe method subscribes to its repository stream on
 * its first call only and pushes every emission into its MutableLiveValue, so later calls return
 * the same LiveData without new subscriptions. onCleared disposes whichever subscriptions were
 * created.
 */
package com.quanorix.ems.next.feature.payprotection.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.quanorix.ems.next.feature.payprotection.presentation.SafeLauncherActivity;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.List;

import javax.inject.Inject;

import unnamed.Analytics;
import unnamed.AvailabilityState;
import unnamed.BankingProtectionNotifier;
import unnamed.LicenseManager;
import unnamed.MutableLiveValue;
import unnamed.ProtectedPackageList;
import unnamed.StateEventBus;
import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.ResourceHolder;
import unnamed.SecurityStatusRepository;

@HiltViewModel
public class BankingProtectionHiltViewModel extends ResourceHolder {
    public final MutableLiveValue<List<String>> accountList;
    public final MutableLiveValue<Boolean> activeState;
    @NonNull
    public final ProtectedPackageList accountRepository;
    @NonNull
    public final SecurityStatusRepository protectionRepository;
    @NonNull
    public final LicenseManager licenseRepository;
    public Disposable activeSubscription;
    public Disposable listSubscription;

    @Inject
    public BankingProtectionHiltViewModel(
            @NonNull SecurityStatusRepository protectionRepository,
            @NonNull LicenseManager licenseRepository,
            @NonNull BankingProtectionNotifier bankingProtectionNotifier,
            @NonNull ProtectedPackageList accountRepository,
            @NonNull StateEventBus protectionConfig) {
        new MutableLiveValue<>();
        accountList = new MutableLiveValue<>();
        activeState = new MutableLiveValue<>();
        this.protectionRepository = protectionRepository;
        this.licenseRepository = licenseRepository;
        this.accountRepository = accountRepository;
    }

    /**
     * Declared to throw Throwable so it fits RxJava 3's Consumer, whose accept method allows
     * checked exceptions.
     */
    private void onActiveStateChanged(AvailabilityState activeState) throws Throwable {
        // Any state ranked at or above ACTIVE counts as active, not only ACTIVE itself.
        boolean isActive = activeState.isAtLeast(AvailabilityState.ACTIVE);
        this.activeState.setValue(isActive);
    }

    private void publishList(List<String> list) throws Throwable {
        accountList.setValue(list);
    }

    public LiveData<Boolean> observeActiveState() {
        // The null check keeps repeated observers from stacking subscriptions on the same stream.
        if (activeSubscription == null) {
            activeSubscription = protectionRepository.getStatusObservable().subscribe(this::onActiveStateChanged);
        }

        return activeState;
    }

    public LiveData<List<String>> observeAccountList() {
        if (listSubscription == null) {
            listSubscription = accountRepository.getChanges().subscribe(this::publishList);
        }

        return accountList;
    }

    /**
     * Only records a screen view for SafeLauncherActivity; it starts no activity itself.
     */
    public void openSafeLauncher() {
        Analytics.logScreenView(SafeLauncherActivity.class);
    }


    public boolean isInactive() {
        // Computes the status on demand rather than reading the LiveData, so it gives an answer
        // before observeActiveState has ever been called.
        return !protectionRepository.computeStatus().isAtLeast(AvailabilityState.ACTIVE);
    }

    public boolean isLicenseInactive() {
        return !getLicenseRepository().isPremium();
    }

    @Override
    public void onCleared() {
        // Null checks cover observe methods that were never called, whose subscriptions stay
        // unset.
        if (activeSubscription != null) {
            activeSubscription.dispose();
        }
        if (listSubscription != null) {
            listSubscription.dispose();
        }
        super.onCleared();
    }

    @NonNull
    public final LicenseManager getLicenseRepository() {
        return licenseRepository;
    }
}
