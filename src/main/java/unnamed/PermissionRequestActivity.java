/*
 * Base for screens that ask for a group of Android permissions. Subclasses supply the system
 * request, the grant check and the empty-match outcome. loadPermissionList flattens the tags of
 * permissionRequest's items into requestedPermissions. refreshPermissionState then shows the items
 * whose tags appear there, or calls onPermissionsDenied when none do. onStartPermissions sets the
 * title and description, refreshes, then attaches the view, while onResumePermissions only
 * refreshes.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class PermissionRequestActivity extends PermissionScreenBase implements ComponentHolder2 {
    /**
     * onActionClicked compares incoming action ids with this descriptor's id.
     */
    public static ActionDescriptor requestCodeProvider = MessageFactory.createWithSource(0, ResourceIds5.grantPermissionLabel);
    private static final int SYSTEM_PERMISSION_REQ = 10;
    public PermissionView permissionView = new PermissionView();
    /**
     * The default request has no permissions, so a refresh before setPermissionRequest finds no
     * items and calls onPermissionsDenied.
     */
    public PermissionEntry permissionRequest = new PermissionEntry(new BackupRestorePermission(0), Collections.emptyList());
    public List<String> requestedPermissions = new ArrayList<>();

    public abstract void onPermissionsDenied();

    public abstract void requestPermissionsFromSystem(String[] permissions, int requestCode);

    public abstract boolean isPermissionGranted(String permission);

    /**
     * Updates permission states by re-checking the {@link #permissionRequest}
     * with current status for the particular {@link #requestedPermissions}.
     */
    public void refreshPermissionState() {
        // Reloads first, so the matching below uses the current permissionRequest.
        loadPermissionList();

        final List<Permission> permissionsDenied = findMatchingPermissionItems();
        if (permissionsDenied.size() > 0) {
            permissionView.showPermissions(permissionsDenied);
        } else {
            // Reached when no item's tags appear in requestedPermissions, which includes an empty
            // request.
            onPermissionsDenied();
        }
    }

    public void setPermissionRequest(PermissionEntry permissionTask) {
        permissionRequest = permissionTask;
    }

    @Override
    public void onActionClicked(int actionId) {
        if (actionId == requestCodeProvider.getId()) {
            requestPermissions();
        }
    }

    public void setEnabled(boolean enabled) {
        permissionView.setButtonEnabled(enabled);
    }

    public boolean hasRequestedPermissions() {
        return requestedPermissions.size() > 0;
    }

    public void requestPermissions() {
        if (hasMissingPermissions()) {
            // At least one requested permission is not granted. This branch opens the settings
            // target from DeviceInfo2 and publishes the full requested list.
            SettingsNavigator.open(getViewModel(DeviceInfo2.class).getTarget());
            EventBus2.publish(EventType.permissionsFromSettingsRequestedEvent, requestedPermissions);
        } else {
            // Copied so that the removal below leaves requestedPermissions unchanged.
            final List<String> permissions = new ArrayList<>(requestedPermissions);
            // On API 29 and up, background location is dropped only from a list with more than one
            // entry. For example, [fine, background] becomes [fine], while [background] on its own
            // is sent as it is.
            if (permissions.size() > 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            }

            requestPermissionsFromSystem(permissions.toArray(new String[permissions.size()]), SYSTEM_PERMISSION_REQ);
        }
    }

    public void loadPermissionList() {
        // mergeTags builds one tag list from all Permission items. The converter's result is cast
        // to List<String>, so the query must return one.
        final List<String> requested = Permission.mergeTags(permissionRequest.getPermissions());
        requestedPermissions = (List<String>) EventBus2.query(
            ConverterRegistry.listToListConverter, requested
        ).getResult();
    }

    public final List<Permission> findMatchingPermissionItems() {
        // Each Permission item is added at most once, when its first tag is found in
        // requestedPermissions, and items keep permissionRequest order. For example, items with
        // tags [A, B] and [C] checked against [B] yield only the first item.
        final List<Permission> denied = new ArrayList<>(permissionRequest.getPermissions().size());
        for (Permission permissionItem : permissionRequest.getPermissions()) {
            for (String permission : permissionItem.getTags()) {
                if (requestedPermissions.contains(permission)) {
                    denied.add(permissionItem);
                    break;
                }
            }
        }

        return denied;
    }

    @Override
    public PermissionView getPermissionView() {
        return permissionView;
    }

    public PermissionEntry getPermissionRequest() {
        return permissionRequest;
    }

    public boolean hasAnyPermissionGranted() {
        // An empty requested list returns false.
        for (String requestedPermission : requestedPermissions) {
            if (isPermissionGranted(requestedPermission)) {
                return true;
            }
        }

        return false;
    }

    public boolean hasMissingPermissions() {
        // Stops at the first permission that is not granted. An empty list returns false, which
        // sends requestPermissions to the system-request branch with an empty array.
        for (final String permission : (Collection<String>) EventBus2.query(ConverterRegistry.listToCollectionConverter, requestedPermissions).getResult()) {
            if (!isPermissionGranted(permission)) {
                return true;
            }
        }

        return false;
    }

    public void onStartPermissions() {
        // A zero title id hides the title. A zero description id, or a description marked not
        // visible, leaves the description unset.
        if (permissionRequest.getTitleId() != 0) {
            permissionView.setTitle(permissionRequest.getTitleId());
        } else {
            permissionView.hideTitle();
        }

        if (permissionRequest.getDescriptionId() != 0 && permissionRequest.isDescriptionVisible()) {
            permissionView.setDescription(permissionRequest.getDescriptionId());
        }

        refreshPermissionState();

        // Attached after the first refresh, so the view already holds the current permission
        // items.
        permissionView.attach(this);
    }

    public void onResumePermissions() {
        refreshPermissionState();
    }

    /**
     * This and the lookups below delegate to LegacyExtensionsKt, with this screen as the owner.
     */
    public ComponentHolder getLifecycleScope() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public <T extends ObjectResolver> T getSingleton(Class<T> clazz) {
        return LegacyExtensionsKt.getSettingsComponent(this, clazz);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T getViewModel(Class<T> clazz) {
        return LegacyExtensionsKt.getComponent(this, clazz);
    }

    public <T extends ObjectResolver> T getScope(Class<T> clazz) {
        return LegacyExtensionsKt.getRepository(this, clazz);
    }

    public <T extends ObjectResolver> T getFactory(Class<T> clazz) {
        return LegacyExtensionsKt.getCallComponent(this, clazz);
    }
}
