/*
 * Declares two typed legacy parameters keyed by the KeyNames strings: a ProtectionStatus
 * parameter, and a SecurityLevel parameter that defaults to SecurityLevel.NORMAL.
 */
package unnamed;

public class KeyRegistry extends DataRequestFactory {

    public interface KeyNames {
        String STATE_KEY = "${40}";
        String MODE_KEY = "${41}";
    }

    public static final LegacyParameter<ProtectionStatus> STATE_KEY
            = DataRequestFactory.createDeprecatedRequest(KeyRegistry.KeyNames.STATE_KEY, ProtectionStatus.class);
    public static final LegacyParameter<SecurityLevel> MODE_KEY = DataRequestFactory
            .createDeprecatedRequestWithDefault(KeyRegistry.KeyNames.MODE_KEY, SecurityLevel.class,
                    SecurityLevel.NORMAL);


}
