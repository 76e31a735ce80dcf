/*
 * Declares the call-filtering permission groups as static constants, each pairing a title and
 * description string resource with Android permission names, and hands them to callers in lists.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PermissionGroups2 {
    public static final BackupRestorePermission antispamPermission = new BackupRestorePermission("antispam", R.string.call_filter_permission_request, R.string.call_filter_permission_notification);

    /**
     * The three fields below are assigned in the static block during class initialization, after
     * antispamPermission, so calls from outside the class always see them set.
     */
    public static final Permission callPhonePermissions;
    public static final Permission contactsPermissions;
    public static final Permission callLogPermissions;

    public static List<Permission> getCallPermissions() {
        // Arrays.asList returns a fixed-size list: elements can be replaced, but adding or
        // removing throws.
        return Arrays.asList(callPhonePermissions, contactsPermissions);
    }

    public static List<Permission> getCallLogPermissions() {
        // singletonList returns an immutable one-element list.
        return Collections.singletonList(callLogPermissions);
    }

    public static List<Permission> getContactsPermissions() {
        return Collections.singletonList(contactsPermissions);
    }

    static {
        // ANSWER_PHONE_CALLS exists from API level 26. It is passed to addTagIfSdkAtLeast together
        // with that level, and the field stores the result of that call.
        callPhonePermissions = new Permission(R.string.permission_access_calls, R.string.antispam_permission_desc_call_phone, new String[]{"android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE"}).addTagIfSdkAtLeast("android.permission.ANSWER_PHONE_CALLS", 26);
        contactsPermissions = new Permission(R.string.permission_read_contacts, R.string.call_filter_permission_desc_read_contacts, new String[]{"android.permission.READ_CONTACTS"});
        callLogPermissions = new Permission(R.string.permission_access_call_logs, R.string.antispam_permission_notification_access_information, new String[]{"android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG", "android.permission.PROCESS_OUTGOING_CALLS"});
    }
}
