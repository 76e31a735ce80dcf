/*
 * Answers whether runtime permissions are granted and groups them for display. Every grant check
 * funnels into isPermissionGranted, which asks ContextCompat.checkSelfPermission and treats any
 * exception as not granted. Groups come from a fixed permission-to-group table on API 29 and
 * later, or from PackageManager permission and group info on older releases. getPermissionGroups
 * merges them into a duplicate-free list sorted by label, and getRequestedPermissions lists what
 * the app's own package requests, falling back to an empty list on failure.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.os.Build;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.quanorix.next.hilt.qualifier.PackageName;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PermissionChecker implements PermissionStatusProvider, ObjectResolver {
    @NonNull
    public final Context context;
    @NonNull
    public final PackageManager packageManager;
    @NonNull
    public final String packageName;
    // permissions that are checked even before runtime permissions (API 23)
    public List<String> legacyCheckedPermissions = Arrays.asList(new String[]{"android.permission.RECEIVE_SMS", "android.permission.RECEIVE_MMS", "android.permission.READ_SMS", "android.permission.SEND_SMS", "android.permission.PROCESS_OUTGOING_CALLS", "android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG"});
    /**
     * Each pair holds a group name and a string resource id for its label;
     * activityRecognitionGroup reuses the LOCATION label.
     */
    public Pair<String, Integer> cameraGroup = new Pair<>("CAMERA", PermissionLabels.CAMERA);
    public Pair<String, Integer> contactsGroup = new Pair<>("CONTACTS", PermissionLabels.CONTACTS);
    public Pair<String, Integer> locationGroup = new Pair<>("LOCATION", PermissionLabels.LOCATION);
    public Pair<String, Integer> phoneGroup = new Pair<>("PHONE", PermissionLabels.PHONE);
    public Pair<String, Integer> smsGroup = new Pair<>("SMS", PermissionLabels.SMS);
    public Pair<String, Integer> storageGroup = new Pair<>("STORAGE", PermissionLabels.STORAGE);
    public Pair<String, Integer> activityRecognitionGroup = new Pair<>("ACTIVITY_RECOGNITION", PermissionLabels.LOCATION);
    /**
     * Permission-to-group table, null until the first getMappedPermissionGroup call builds it,
     * then reused.
     */
    public Map<String, Pair<String, Integer>> permissionGroupMap;

    @Inject
    public PermissionChecker(@ApplicationContext Context context, @NonNull PackageManager packageManager, @PackageName String str) {
        this.context = context;
        this.packageManager = packageManager;
        this.packageName = str;
    }

    /**
     * Orders two groups by their labels' compareTo; getPermissionGroups sorts with it.
     */
    public static int compareByLabel(PermissionGroup first, PermissionGroup second) {
        return first.getLabel().compareTo(second.getLabel());
    }

    @NonNull
    public final PermissionGroup getMappedPermissionGroup(String str) {
        // The table is filled once; a permission missing from it falls through to the UNDEFINED
        // group below.
        if (this.permissionGroupMap == null) {
            this.permissionGroupMap = new HashMap<>();
            this.permissionGroupMap.put("android.permission.READ_CONTACTS", this.contactsGroup);
            this.permissionGroupMap.put("android.permission.WRITE_CONTACTS", this.contactsGroup);
            this.permissionGroupMap.put("android.permission.ACCESS_FINE_LOCATION", this.locationGroup);
            this.permissionGroupMap.put("android.permission.ACCESS_COARSE_LOCATION", this.locationGroup);
            this.permissionGroupMap.put("android.permission.ACCESS_BACKGROUND_LOCATION", this.locationGroup);
            this.permissionGroupMap.put("android.permission.CAMERA", this.cameraGroup);
            this.permissionGroupMap.put("android.permission.SEND_SMS", this.smsGroup);
            this.permissionGroupMap.put("android.permission.READ_SMS", this.smsGroup);
            this.permissionGroupMap.put("android.permission.RECEIVE_SMS", this.smsGroup);
            this.permissionGroupMap.put("android.permission.READ_CALL_LOG", this.phoneGroup);
            this.permissionGroupMap.put("android.permission.WRITE_CALL_LOG", this.phoneGroup);
            this.permissionGroupMap.put("android.permission.PROCESS_OUTGOING_CALLS", this.phoneGroup);
            this.permissionGroupMap.put("android.permission.CALL_PHONE", this.phoneGroup);
            this.permissionGroupMap.put("android.permission.ANSWER_PHONE_CALLS", this.phoneGroup);
            this.permissionGroupMap.put("android.permission.READ_PHONE_STATE", this.phoneGroup);
            this.permissionGroupMap.put("android.permission.READ_EXTERNAL_STORAGE", this.storageGroup);
            this.permissionGroupMap.put("android.permission.WRITE_EXTERNAL_STORAGE", this.storageGroup);
            this.permissionGroupMap.put("android.permission.ACTIVITY_RECOGNITION", this.activityRecognitionGroup);
        }
        Pair<String, Integer> pair = this.permissionGroupMap.get(str);
        // A fresh PermissionGroup is built on every call, its label text resolved from the pair's
        // resource id.
        PermissionGroup permissionGroup = pair != null ? new PermissionGroup(pair.first, ResourceUtils.getString(pair.second.intValue())) : null;
        if (permissionGroup != null) {
            return permissionGroup;
        }
        // An unmapped permission such as android.permission.RECORD_AUDIO is logged and gets a
        // group named UNDEFINED with an empty label instead of null.
        ActivityLogger.error().forClass(PermissionChecker.class).log("getPermissionGroupL29() - missing mapping for permission : " + str);
        return new PermissionGroup("UNDEFINED", "");
    }

    public boolean areAllGroupsGranted(List<Permission> list) {
        // Checks the tags of every Permission as one merged list, so every group must be fully
        // granted.
        return arePermissionsGranted(Permission.mergeTags(list));
    }

    public boolean areAllPermissionsGranted(String... strArr) {
        return arePermissionsGranted(Arrays.asList(strArr));
    }

    public boolean arePermissionsGranted(List<String> list) {
        // Stops at the first denied permission; an empty list counts as all granted.
        for (String permission : list) {
            if (!isPermissionGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    @Nullable
    public PermissionGroup getPermissionGroup(String str) {
        PermissionGroup permissionGroup;
        // On API 29 and later the table lookup never yields null; below that any lookup failure
        // returns null, NameNotFoundException being logged at debug level and other errors at
        // error level.
        if (Build.VERSION.SDK_INT >= 29) {
            permissionGroup = getMappedPermissionGroup(str);
        } else {
            try {
                PermissionGroupInfo permissionGroupInfo = this.packageManager.getPermissionGroupInfo(this.packageManager.getPermissionInfo(str, 0).group, 0);
                return new PermissionGroup(permissionGroupInfo.name, permissionGroupInfo.loadLabel(this.packageManager).toString());
            } catch (PackageManager.NameNotFoundException e2) {
                ActivityLogger.debug().forClass(PermissionChecker.class).withCause(e2).log("getPermissionGroup() exception");
            } catch (Throwable th) {
                ActivityLogger.error().forClass(PermissionChecker.class).withCause(th).log("${849}");
            }
            permissionGroup = null;
        }
        return permissionGroup;
    }

    @NonNull
    public List<PermissionGroup> getPermissionGroups(List<String> list) {
        ArrayList<PermissionGroup> arrayList = new ArrayList<>();
        for (String permission : list) {
            PermissionGroup permissionGroup = getPermissionGroup(permission);
            // Duplicates are dropped by List.contains, which uses PermissionGroup's equals; the
            // first occurrence keeps its place until sorting.
            if (!arrayList.contains(permissionGroup)) {
                arrayList.add(permissionGroup);
            }
        }
        Collections.sort(arrayList, (first, second) -> compareByLabel(first, second));
        return arrayList;
    }

    @NonNull
    public List<String> getRequestedPermissions() {
        List<String> emptyList = Collections.emptyList();
        try {
            // Flag 4096 is PackageManager.GET_PERMISSIONS, which fills requestedPermissions; a
            // package that requests nothing leaves it null and yields the empty list.
            String[] strArr = this.packageManager.getPackageInfo(this.packageName, 4096).requestedPermissions;
            return strArr != null ? Arrays.asList(strArr) : emptyList;
        } catch (Throwable th) {
            ActivityLogger.error().forClass(PermissionChecker.class).withCause(th).log("${848}");
            return emptyList;
        }
    }

    public boolean isGroupGranted(Permission permission) {
        return arePermissionsGranted(permission.getTags());
    }

    public boolean isPermissionGranted(String str) {
        boolean z = false;
        try {
            // Below API 23, permissions outside legacyCheckedPermissions are reported granted
            // without asking the system; the listed ones still go through the check.
            if (Build.VERSION.SDK_INT < 23 && !this.legacyCheckedPermissions.contains(str)) {
                return true;
            }
            // 0 is PackageManager.PERMISSION_GRANTED; any other result gives false.
            if (ContextCompat.checkSelfPermission(this.context, str) == 0) {
                z = true;
            }
            return z;
        } catch (Throwable th) {
            ActivityLogger.error().forClass(PermissionChecker.class).withCause(th).log("${847}");
            return false;
        }
    }
}
