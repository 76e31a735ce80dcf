/*
 * Pairs the overlay (draw over other apps) permission state with the
 * @OverlayPermissionNavigator-qualified DelayedNavigator and passes both to PermissionViewModel.
 * Hilt builds it through the injected constructor, and the class defines nothing else.
 */
package com.quanorix.ems.guipages.viewmodels;

import androidx.annotation.NonNull;

import com.quanorix.commongui.gui.navigation.OverlayPermissionNavigator;
import com.quanorix.commongui.gui.navigation.DelayedNavigator;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import unnamed.OverlayPermissionState;
import unnamed.PermissionViewModel;

/**
 * Implementation of the PermissionViewModel for system alert windows (overlay)
 */
@HiltViewModel
public class OverlayPermissionViewModel extends PermissionViewModel {

    @Inject
    public OverlayPermissionViewModel (@NonNull OverlayPermissionState hasOverlayPermission,
                                      @OverlayPermissionNavigator @NonNull DelayedNavigator navigationAction) {
        super(hasOverlayPermission,navigationAction);
    }
}
