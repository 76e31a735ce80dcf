/*
 * Holds the antispam backup/restore permission descriptor; class initialization also constructs a
 * contacts-feature Permission requiring android.permission.READ_CONTACTS.
 */
package unnamed;

public class AntispamConstants {
    public static final BackupRestorePermission antispamFeature = new BackupRestorePermission("antispam", FeatureIds.ANTISPAM_FEATURE, FeatureIds.ANTISPAM_CATEGORY);

    static {
        new Permission(FeatureIds.CONTACTS_FEATURE, FeatureIds.CONTACTS_CATEGORY, new String[]{"android.permission.READ_CONTACTS"});
    }
}
