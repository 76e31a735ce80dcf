/*
 * Six string resource ids, one for each permission group, kept as compile-time constants.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

/**
 * Labels of the permission groups that the permission checker lists.
 */
public final class PermissionLabels {
    public static final int CAMERA = R.string.permission_group_camera;
    public static final int CONTACTS = R.string.permission_group_contacts;
    public static final int LOCATION = R.string.permission_group_location;
    public static final int PHONE = R.string.permission_group_phone;
    public static final int SMS = R.string.permission_group_sms;
    public static final int STORAGE = R.string.permission_group_storage;

    /**
     * Private, so the class only holds constants and is never instantiated.
     */
    private PermissionLabels() {
    }
}
