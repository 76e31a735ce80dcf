/*
 * Declares the settings this module reads, each as a static handler built by a DataRequestFactory
 * helper from a string key. Fields built from a key alone use createDefaultRequest, and fields
 * with a class are typed data requests. Fields with a class and a default value are
 * LegacyParameter entries. createEmptyRequest gives CallbackHandlers typed by the class passed in.
 * SettingKeyNames repeats the same key strings as constants for code that needs the key itself,
 * and also lists a few keys that no field here is built for.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class FeatureKeys extends DataRequestFactory {
    /**
     * The handlers are created once, in declaration order, when FeatureKeys is first initialized.
     * Each key string is the same as its constant in SettingKeyNames.
     */
    public final static ServiceHandler<SharedInstanceHolder> primarySetting = createDefaultRequest("${699}");
    /**
     * Typed by DebugMode, unlike the neighboring default requests, which are typed by
     * SharedInstanceHolder.
     */
    public final static ServiceHandler<DebugMode> productSetting = createDataRequest("${700}", DebugMode.class);
    public final static ServiceHandler<SharedInstanceHolder> secondarySetting = createDefaultRequest("${701}");
    public final static ServiceHandler<SharedInstanceHolder> tertiarySetting = createDefaultRequest("${702}");
    public final static ServiceHandler<SharedInstanceHolder> quaternarySetting = createDefaultRequest("${703}");
    /**
     * The third argument is the entry's default: false here, an empty list for the list entries
     * below, and ProtectionStatus.NORMAL, Priority2.DEFAULT and 0 for the others.
     */
    public final static LegacyParameter<Boolean> enabledSetting = createDeprecatedRequestWithDefault("${704}", Boolean.class, false);
    public final static ServiceHandler<SharedInstanceHolder> setting7 = createDefaultRequest("${705}");
    public final static ServiceHandler<Boolean> flagSetting = createDataRequest("${706}", Boolean.class);
    public final static LegacyParameter<Boolean> sessionSetting = createDeprecatedRequestWithDefault("${707}", Boolean.class, false);
    public final static ServiceHandler<Boolean> activeSetting = createDataRequest("${708}", Boolean.class);
    public final static ServiceHandler<SharedInstanceHolder> setting10 = createDefaultRequest("${709}");
    public final static ServiceHandler<SharedInstanceHolder> setting11 = createDefaultRequest("${710}");
    public final static ServiceHandler<SharedInstanceHolder> setting12 = createDefaultRequest("${711}");
    /**
     * The raw List class carries no element type, so the elements are unchecked.
     */
    public final static ServiceHandler<List> listSetting = createDataRequest("${712}", List.class);
    public final static ServiceHandler<Boolean> checkSetting = createDataRequest("${713}", Boolean.class);
    public final static ServiceHandler<SharedInstanceHolder> setting15 = createDefaultRequest("${714}");
    public final static ServiceHandler<Boolean> optionSetting = createDataRequest("${715}", Boolean.class);
    /**
     * Declared out of key order, with 719 and 720 before 716. Initialization does not depend on
     * this, since each field has its own key.
     */
    public final static LegacyParameter<List> listSettingB = createDeprecatedRequestWithDefault("${719}", List.class, Collections.emptyList());
    public final static LegacyParameter<ProtectionStatus> modeSetting = createDeprecatedRequestWithDefault("${720}", ProtectionStatus.class, ProtectionStatus.NORMAL);
    public final static LegacyParameter<Priority2> categorySetting = createDeprecatedRequestWithDefault("${716}", Priority2.class, Priority2.DEFAULT);
    public final static ServiceHandler<SharedInstanceHolder> setting19 = createDefaultRequest("${717}");
    public final static LegacyParameter<Integer> countSetting = createDeprecatedRequestWithDefault("${723}", Integer.class, 0);
    /**
     * createEmptyRequest takes only the key and a type. The three CallbackHandler fields differ
     * only in that first type argument: ProtectionStatus, SecurityLevel or SharedInstanceHolder.
     */
    public final static CallbackHandler<ProtectionStatus, SharedInstanceHolder> typeSettingA = createEmptyRequest("${724}", ProtectionStatus.class);
    public final static CallbackHandler<SecurityLevel, SharedInstanceHolder> typeSettingB = createEmptyRequest("${725}", SecurityLevel.class);
    public final static CallbackHandler<SharedInstanceHolder, SharedInstanceHolder> typeSettingC = createEmptyRequest("${726}", SharedInstanceHolder.class);
    /**
     * Built with createDataRequest and an explicit SharedInstanceHolder class, unlike the
     * createDefaultRequest fields of the same declared type.
     */
    public final static ServiceHandler<SharedInstanceHolder> setting25 = createDataRequest("${727}", SharedInstanceHolder.class);
    public final static ServiceHandler<Integer> intSetting = createDataRequest("${728}", Integer.class);
    public final static ServiceHandler<SharedInstanceHolder> setting27 = createDefaultRequest("${729}");
    public final static ServiceHandler<SharedInstanceHolder> typeSettingD = createDataRequest("${730}", SharedInstanceHolder.class);
    public final static LegacyParameter<List> listSettingC = createDeprecatedRequestWithDefault("${731}", List.class, Collections.emptyList());

    /**
     * Constants for the same keys as the fields above, in key order. It also holds keys 718, 721
     * and 722, which have no field in this class.
     */
    public interface SettingKeyNames {
        public static final String PRIMARY_SETTING_KEY = "${699}";
        public static final String PRODUCT_SETTING_KEY = "${700}";
        public static final String SECONDARY_SETTING_KEY = "${701}";
        public static final String TERTIARY_SETTING_KEY = "${702}";
        public static final String QUATERNARY_SETTING_KEY = "${703}";
        public static final String ENABLED_SETTING_KEY = "${704}";
        public static final String SETTING_705_KEY = "${705}";
        public static final String FLAG_SETTING_KEY = "${706}";
        public static final String SESSION_SETTING_KEY = "${707}";
        public static final String ACTIVE_SETTING_KEY = "${708}";
        public static final String SETTING_709_KEY = "${709}";
        public static final String SETTING_710_KEY = "${710}";
        public static final String SETTING_711_KEY = "${711}";
        public static final String LIST_SETTING_KEY = "${712}";
        public static final String CHECK_SETTING_KEY = "${713}";
        public static final String SETTING_714_KEY = "${714}";
        public static final String OPTION_SETTING_KEY = "${715}";
        public static final String CATEGORY_SETTING_KEY = "${716}";
        public static final String SETTING_717_KEY = "${717}";
        public static final String SETTING_718_KEY = "${718}";
        public static final String LIST_SETTING_B_KEY = "${719}";
        public static final String MODE_SETTING_KEY = "${720}";
        public static final String SETTING_721_KEY = "${721}";
        public static final String SETTING_722_KEY = "${722}";
        public static final String COUNT_SETTING_KEY = "${723}";
        public static final String TYPE_SETTING_A_KEY = "${724}";
        public static final String TYPE_SETTING_B_KEY = "${725}";
        public static final String TYPE_SETTING_C_KEY = "${726}";
        public static final String SETTING_727_KEY = "${727}";
        public static final String INT_SETTING_KEY = "${728}";
        public static final String SETTING_729_KEY = "${729}";
        public static final String TYPE_SETTING_D_KEY = "${730}";
        public static final String LIST_SETTING_C_KEY = "${731}";
    }
}
