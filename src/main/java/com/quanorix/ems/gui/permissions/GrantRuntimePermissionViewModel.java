/*
 * Hilt-injected view model that answers permission questions for the UI by delegating to an
 * injected PermissionCache. observePermission turns the cache's stream for one permission into
 * LiveData and keeps it under the permission name, so repeated observers share one stream. The
 * check and detail methods pass their lists straight to the cache, and buildRequest looks up a
 * feature's entry in the PermissionFeatureRegistry singleton.
 */
package com.quanorix.ems.gui.permissions;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.PermissionCache;
import unnamed.PermissionFeatureRegistry;
import unnamed.LiveDataFactory;
import unnamed.Permission;
import unnamed.PermissionEntry;
import unnamed.ResourceHolder;
import unnamed.WizardSettingsSection;

@HiltViewModel
public class GrantRuntimePermissionViewModel extends ResourceHolder {

    @NonNull
    public PermissionCache repository;
    /**
     * Keyed by permission string. Entries are never removed, so each name is converted only once
     * for the life of the view model.
     */
    public Map<String, LiveData<Boolean>> liveDataCache = new HashMap<>();

    @Inject
    public GrantRuntimePermissionViewModel(@NonNull PermissionCache repository) {
        this.repository = repository;
    }

    public PermissionEntry buildRequest(WizardSettingsSection feature) {
        return PermissionFeatureRegistry.getInstance().getPermission(feature);
    }

    public LiveData<Boolean> observePermission(String permission) {
        if (!liveDataCache.keySet().contains(permission)) {
            // LATEST keeps only the newest status when the consumer falls behind, which fits a
            // flag where only the current value matters.
            io.reactivex.rxjava3.core.Flowable<Boolean> statusObserver = repository.observePermission(permission)
                    .toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST);
            liveDataCache.put(permission, LiveDataFactory.toLiveData(statusObserver));
        }
        // Gives back the same LiveData instance on every call for a name; for example, two screens
        // observing the same permission share one stream.
        return liveDataCache.get(permission);
    }

    public List<Permission> checkPermissions(List<Permission> permissions) {
        return repository.filterWithMissing(permissions);
    }

    public List<String> getPermissionDetails(List<Permission> missingPermissions) {
        return repository.collectMissingPermissions(missingPermissions);
    }
}
