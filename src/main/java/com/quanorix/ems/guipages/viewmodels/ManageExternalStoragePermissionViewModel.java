/*
 * Hands the all-files-access permission object and a DelayedNavigator to the base
 * PermissionViewModel through a Hilt-injected constructor. All behaviour comes from that base
 * class; this type only fixes which permission it is given.
 */
package com.quanorix.ems.guipages.viewmodels;

import com.quanorix.commongui.gui.navigation.DelayedNavigator;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import unnamed.AllFilesAccessPermission;
import unnamed.PermissionViewModel;

/**
 * Implementation of the PermissionViewModel for all files access (manage external storage)
 */
@HiltViewModel
public class ManageExternalStoragePermissionViewModel extends PermissionViewModel {

    @Inject
    public ManageExternalStoragePermissionViewModel (AllFilesAccessPermission manageExternalStoragePermission,
                                                DelayedNavigator navigator) {
        super(manageExternalStoragePermission, navigator);
    }
}
