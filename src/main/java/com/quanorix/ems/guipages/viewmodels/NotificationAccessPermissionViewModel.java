/*
 * Supplies the base PermissionViewModel with the notification-access state and the
 * DelayedNavigator qualified by @OverlayPermissionNavigator, both injected by Hilt. The class adds
 * no members, so everything beyond choosing these two dependencies comes from the base class.
 */
package com.quanorix.ems.guipages.viewmodels;

import androidx.annotation.NonNull;

import com.quanorix.commongui.gui.navigation.OverlayPermissionNavigator;
import com.quanorix.commongui.gui.navigation.DelayedNavigator;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import unnamed.NotificationAccessState;
import unnamed.PermissionViewModel;

/**
 * Implementation of the PermissionViewModel for notification access
 */
@HiltViewModel
public class NotificationAccessPermissionViewModel extends PermissionViewModel {

    /**
     * The qualifier selects the same navigator binding that OverlayPermissionViewModel receives.
     */
    @Inject
    public NotificationAccessPermissionViewModel(@NonNull NotificationAccessState hasNotificationAccessPermission,
                                              @OverlayPermissionNavigator @NonNull DelayedNavigator navigator) {
        super(hasNotificationAccessPermission, navigator);
    }
}
