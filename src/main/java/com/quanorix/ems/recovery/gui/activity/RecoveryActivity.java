package com.quanorix.ems.recovery.gui.activity;

import dagger.hilt.android.AndroidEntryPoint;

import unnamed.HiltRecoveryActivity;

/**
 * Activity of the recovery mode process; Hilt injects it through RecoveryActivityInjector.
 */
@AndroidEntryPoint
public class RecoveryActivity extends HiltRecoveryActivity {
}
