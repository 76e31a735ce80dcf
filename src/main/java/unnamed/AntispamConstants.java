package unnamed;

/**
 * Class initialisation also builds a contacts permission request for READ_CONTACTS.
 */
public class AntispamConstants {
    public static final FeatureInfo antispamFeature = new FeatureInfo("antispam", FeatureIds.ANTISPAM_FEATURE, FeatureIds.ANTISPAM_CATEGORY);

    static {
        new PermissionRequest(FeatureIds.CONTACTS_FEATURE, FeatureIds.CONTACTS_CATEGORY, new String[]{"android.permission.READ_CONTACTS"});
    }
}
