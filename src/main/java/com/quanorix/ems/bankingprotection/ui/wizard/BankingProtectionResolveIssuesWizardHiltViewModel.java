/*
 * A Hilt-injected view model that acts as the fragment host for the banking protection
 * resolve-issues wizard. It takes the activity log manager, scan repository and notifier through
 * injection, and gives BaseFragmentHost its state machine by creating a ResolveIssuesDelegate tied
 * to this view model.
 */
package com.quanorix.ems.bankingprotection.ui.wizard;

import androidx.annotation.NonNull;

import com.quanorix.activitylog.ActivityLogManager;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import unnamed.BankingProtectionNotifier;
import unnamed.BaseFragmentHost;
import unnamed.BaseStateMachine;
import androidx.lifecycle.MutableLiveData;
import unnamed.ResolveIssuesDelegate;
import unnamed.ScanRepository;

@HiltViewModel
public class BankingProtectionResolveIssuesWizardHiltViewModel extends BaseFragmentHost {

    @Inject
    public BankingProtectionResolveIssuesWizardHiltViewModel(@NonNull ActivityLogManager activityLogManager,
                                                             @NonNull ScanRepository scanRepository,
                                                             @NonNull BankingProtectionNotifier bankingProtectionNotifier) {
        super();
        new MutableLiveData<>();
    }

    /**
     * Builds a new delegate on each call and passes this host to it.
     */
    @Override
    public BaseStateMachine createDelegate() {
        return new ResolveIssuesDelegate(this);
    }
}
