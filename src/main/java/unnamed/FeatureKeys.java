package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Setting keys created with the inherited factory methods: plain handlers, typed handlers,
 * parameters with a default, and callbacks.
 */
public class FeatureKeys extends DataRequestFactory {
    /**
     * Each key string must stay identical to its constant in SettingKeyNames. Renaming one side
     * alone breaks the match.
     */
    public final static ServiceHandler<SharedInstanceHolder> primarySetting = handler("${699}");
    public final static ServiceHandler<DebugMode> productSetting = typedHandler("${700}", DebugMode.class);
    public final static ServiceHandler<SharedInstanceHolder> secondarySetting = handler("${701}");
    public final static ServiceHandler<SharedInstanceHolder> tertiarySetting = handler("${702}");
    public final static ServiceHandler<SharedInstanceHolder> quaternarySetting = handler("${703}");
    /**
     * The third argument is the default and has the declared type.
     */
    public final static LegacyParameter<Boolean> enabledSetting = parameter("${704}", Boolean.class, false);
    public final static ServiceHandler<SharedInstanceHolder> setting7 = handler("${705}");
    public final static ServiceHandler<Boolean> flagSetting = typedHandler("${706}", Boolean.class);
    public final static LegacyParameter<Boolean> sessionSetting = parameter("${707}", Boolean.class, false);
    public final static ServiceHandler<Boolean> activeSetting = typedHandler("${708}", Boolean.class);
    public final static ServiceHandler<SharedInstanceHolder> setting10 = handler("${709}");
    public final static ServiceHandler<SharedInstanceHolder> setting11 = handler("${710}");
    public final static ServiceHandler<SharedInstanceHolder> setting12 = handler("${711}");
    public final static ServiceHandler<List> listSetting = typedHandler("${712}", List.class);
    public final static ServiceHandler<Boolean> checkSetting = typedHandler("${713}", Boolean.class);
    public final static ServiceHandler<SharedInstanceHolder> setting15 = handler("${714}");
    public final static ServiceHandler<Boolean> optionSetting = typedHandler("${715}", Boolean.class);
    /**
     * The default is Collections.emptyList(), which is immutable, so adding to it throws
     * UnsupportedOperationException.
     */
    public final static LegacyParameter<List> listSettingB = parameter("${719}", List.class, Collections.emptyList());
    public final static LegacyParameter<ProtectionStatus> modeSetting = parameter("${720}", ProtectionStatus.class, ProtectionStatus.NORMAL);
    public final static LegacyParameter<Priority2> categorySetting = parameter("${716}", Priority2.class, Priority2.DEFAULT);
    public final static ServiceHandler<SharedInstanceHolder> setting19 = handler("${717}");
    public final static LegacyParameter<Integer> countSetting = parameter("${723}", Integer.class, 0);
    /**
     * All three callbacks share SharedInstanceHolder as their second type; the first type comes
     * from the class passed in.
     */
    public final static CallbackHandler<ProtectionStatus, SharedInstanceHolder> typeSettingA = callback("${724}", ProtectionStatus.class);
    public final static CallbackHandler<SecurityLevel, SharedInstanceHolder> typeSettingB = callback("${725}", SecurityLevel.class);
    public final static CallbackHandler<SharedInstanceHolder, SharedInstanceHolder> typeSettingC = callback("${726}", SharedInstanceHolder.class);
    public final static ServiceHandler<SharedInstanceHolder> setting25 = typedHandler("${727}", SharedInstanceHolder.class);
    public final static ServiceHandler<Integer> intSetting = valueHandler("${728}", Integer.class);
    public final static ServiceHandler<SharedInstanceHolder> setting27 = handler("${729}");
    public final static ServiceHandler<SharedInstanceHolder> typeSettingD = typedHandler("${730}", SharedInstanceHolder.class);
    public final static LegacyParameter<List> listSettingC = parameter("${731}", List.class, Collections.emptyList());

    /**
     * The same keys as compile-time constants, usable in annotations and switch labels.
     * SETTING_718_KEY, SETTING_721_KEY and SETTING_722_KEY have no matching field above.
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
