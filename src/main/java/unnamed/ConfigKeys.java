/*
 * Declares shared request descriptors, each built by DataRequestFactory from a key string, most
 * with the class of the value they carry. ConfigKeyNames repeats the same key strings as
 * constants, one per descriptor, so a key changed in one place must be changed in the other.
 */
package unnamed;

import java.util.List;

// Configuration keys
public class ConfigKeys extends DataRequestFactory {

    /**
     * Typed through createDataRequest with the value class; the holder entries use
     * createDefaultRequest with no class.
     */
    public static final ServiceHandler<List> listEntries = DataRequestFactory.createDataRequest("${319}", List.class);

    /**
     * The only entry built by createDeprecatedRequest, which yields a LegacyParameter instead of a
     * ServiceHandler.
     */
    public static final LegacyParameter<ProtectionStatus> featureStatus = DataRequestFactory.createDeprecatedRequest("${320}", ProtectionStatus.class);

    public static final ServiceHandler<ConfigItem> configItem = DataRequestFactory.createDataRequest("${321}", ConfigItem.class);

    public static final ServiceHandler<SharedInstanceHolder> firstHolder = DataRequestFactory.createDefaultRequest("${322}");

    public static final ServiceHandler<Integer> integerValue = DataRequestFactory.createDataRequest("${323}", Integer.class);

    public static final ServiceHandler<SharedInstanceHolder> secondHolder = DataRequestFactory.createDefaultRequest("${324}");

    public static final ServiceHandler<SharedInstanceHolder> thirdHolder = DataRequestFactory.createDefaultRequest("${325}");

    public static final ServiceHandler<BackupRestorePermission> backupRestorePermission = DataRequestFactory.createDataRequest("${326}", BackupRestorePermission.class);

    public static final ServiceHandler<SharedInstanceHolder> fourthHolder = DataRequestFactory.createDefaultRequest("${327}");

    public static final ServiceHandler<SharedInstanceHolder> fifthHolder = DataRequestFactory.createDefaultRequest("${328}");

    /**
     * Each constant equals the key string of the field with the matching name above.
     */
    public interface ConfigKeyNames {
        String LIST_ENTRIES = "${319}";
        String FEATURE_STATUS = "${320}";
        String CONFIG_ITEM = "${321}";
        String FIRST_HOLDER = "${322}";
        String INTEGER_VALUE = "${323}";
        String SECOND_HOLDER = "${324}";
        String THIRD_HOLDER = "${325}";
        String BACKUP_RESTORE_PERMISSION = "${326}";
        String FOURTH_HOLDER = "${327}";
        String FIFTH_HOLDER = "${328}";
    }   
}
