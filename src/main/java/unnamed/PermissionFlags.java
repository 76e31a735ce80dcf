/*
 * Maps Android permission names to integer bit flags and ORs the flags of a permission list
 * together. The map and the list of possible flag values are built on first access and cached in
 * static fields, so later calls return the same mutable collections. The map's contents depend on
 * the SDK level at build time: some entries are added only below API 23, others only from API 26.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PermissionFlags {

    /**
     * Null until getPermissionFlags creates it. The add helpers put into it directly, so they
     * assume it already exists, which holds when getPermissionFlags calls them.
     */
    public static Map<String, Integer> permissionFlags;
    public static List<Integer> flagValues;

    /**
     * TargetApi only affects lint; these three entries, all flag 32, are added on every SDK level.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void addStorageAndCallLogFlags() {
        permissionFlags.put("android.permission.READ_EXTERNAL_STORAGE",
                32);
        permissionFlags.put("android.permission.READ_CALL_LOG",
                32);
        permissionFlags.put("android.permission.WRITE_CALL_LOG",
                32);
    }

    /**
     * Like the storage helper, this runs unconditionally from getPermissionFlags.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    public static void addSensorFlags() {
        permissionFlags.put("android.permission.BODY_SENSORS",
                32);
    }


    /**
     * getPermissionFlags calls this only when SDK_INT is at least 26.
     */
    @android.annotation.TargetApi(Build.VERSION_CODES.O)
    public static void addPhoneCallFlags() {
        permissionFlags.put("android.permission.ANSWER_PHONE_CALLS",
                1);
        permissionFlags.put("android.permission.MANAGE_OWN_CALLS",
                1);
        permissionFlags.put("android.permission.READ_PHONE_NUMBERS",
                32);
    }



    /**
     * Returns the possible flag values.
     *
     * @return List with flag values.
     */
    public static List<Integer> getFlagValues() {

        // Built once, in the order shown rather than sorted. The ten values are each a single bit:
        // 1, 2, 4, 8, 16, 32, 256, 512, 1024 and 2048.
        if (flagValues == null) {
            flagValues = new LinkedList<>();

            flagValues.add(256);
            flagValues.add(1);
            flagValues.add(2);
            flagValues.add(4);
            flagValues.add(32);
            flagValues.add(512);
            flagValues.add(8);
            flagValues.add(16);
            flagValues.add(1024);
            flagValues.add(2048);
        }

        return flagValues;
    }

    /**
     * Returns the permissions and their flags.
     *
     * @return Map with initialized permissions like "permission": flag
     */
    public static Map<String, Integer> getPermissionFlags() {
        // Several permissions share a flag, e.g. both location permissions map to 2, so combined
        // results cannot tell which one contributed.
        if (permissionFlags == null) {
            permissionFlags = new HashMap<>();

            permissionFlags.put("android.permission.ACCESS_COARSE_LOCATION",
                    2);
            permissionFlags.put("android.permission.ACCESS_FINE_LOCATION",
                    2);
            permissionFlags.put("android.permission.CALL_PHONE",
                    1);
            permissionFlags.put("android.permission.CALL_PRIVILEGED",
                    1);
            permissionFlags.put("android.permission.SEND_SMS",
                    1);
            permissionFlags.put("android.permission.USE_SIP",
                    1);
            permissionFlags
                    .put("com.android.voicemail.permission.ADD_VOICEMAIL",
                            1);
            permissionFlags.put("android.permission.GET_ACCOUNTS",
                    4);
            permissionFlags.put("android.permission.PROCESS_OUTGOING_CALLS",
                    32);
            permissionFlags.put("android.permission.READ_CALENDAR",
                    32);
            permissionFlags.put("android.permission.WRITE_CALENDAR",
                    32);
            permissionFlags.put("android.permission.WRITE_EXTERNAL_STORAGE",
                    32);
            permissionFlags.put("android.permission.READ_PHONE_STATE",
                    32);
            permissionFlags.put("android.permission.RECORD_AUDIO",
                    512);
            permissionFlags.put("android.permission.CAMERA",
                    512);
            permissionFlags.put("android.permission.READ_CONTACTS",
                    16);
            permissionFlags.put("android.permission.WRITE_CONTACTS",
                    16);
            permissionFlags.put("android.permission.READ_SMS",
                    8);
            permissionFlags.put("android.permission.RECEIVE_SMS",
                    8);
            permissionFlags.put("android.permission.RECEIVE_MMS",
                    8);
            permissionFlags.put("android.permission.RECEIVE_WAP_PUSH",
                    8);
            permissionFlags.put("android.permission.BIND_ACCESSIBILITY_SERVICE",
                    1024);
            permissionFlags.put("android.permission.SYSTEM_ALERT_WINDOW",
                    2048);

            // These four legacy entries exist only when the map is first built on a device below
            // API 23.
            if (Build.VERSION.SDK_INT < 23) {
                permissionFlags.put("android.permission.MANAGE_ACCOUNTS", 4);
                permissionFlags.put("android.permission.READ_PROFILE", 4);
                permissionFlags.put("android.permission.READ_HISTORY_BOOKMARKS", 32);
                permissionFlags.put("android.permission.READ_SOCIAL_STREAM", 32);
            }

            addStorageAndCallLogFlags();

            addSensorFlags();

            if (Build.VERSION.SDK_INT >= 26) {
                addPhoneCallFlags();
            }

        }
        return permissionFlags;
    }

    /**
     * Returns the combined flag for the specified permissions.
     *
     * @param permissions Permissions names ("permission")
     * @return Combined Flag
     */
    public static int combineFlags(String[] permissions) {
        // Names missing from the map are skipped, and a null or empty array yields 0. For example,
        // CAMERA, SEND_SMS and an unknown name give 512 | 1 = 513.
        int combinedFlag = 0;

        if (permissions != null) {
            for (int i = 0; i < permissions.length; i++) {
                // The first lookup builds the map if no earlier call has.
                if(getPermissionFlags().containsKey(permissions[i])) {
                    combinedFlag |= getPermissionFlags().get(permissions[i]);
                }
            }
        }

        return combinedFlag;
    }

    /**
     * Returns the combined flag for the specified permissions.
     *
     * @param permissions Permissions names ("permission")
     * @param flags Permission flags
     * @return Combined Flag for permissions whose flag has bit 2 set (all permissions if flags is null)
     */
    public static int combineFlagsFiltered(String[] permissions, int[] flags) {
        int combinedFlag = 0;

        if (permissions != null) {
            for (int i = 0; i < permissions.length; i++) {
                // A null flags array admits every permission. Otherwise flags is indexed in step
                // with permissions and must be at least as long. For example, CAMERA and READ_SMS
                // with flags {2, 0} give only CAMERA's 512.
                if(((flags == null) || ((flags[i] & 2) != 0))
                    && getPermissionFlags().containsKey(permissions[i])) {
                    combinedFlag |= getPermissionFlags().get(permissions[i]);
                }
            }
        }

        return combinedFlag;
    }
}
