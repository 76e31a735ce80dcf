/*
 * Reads feature flags and string values from a remote configuration source once, in the
 * constructor, passing a default with every read. The shared instance comes from
 * RemoteConfig.getInstance cast to this type. Cloud messaging counts as available only when
 * flag76351190 is set and either the shared instance has push messaging enabled or a reflective
 * check reports Amazon messaging as enabled.
 */
package unnamed;

import com.quanorix.framework.proguard.NotShrinkable;

/**
 * Flags and values read by key from the remote configuration; some keys are read without being kept.
 */
@Deprecated
public class RemoteFeatureFlags extends RemoteConfig {
    /**
     * Twelve boolean flags and six string values are kept, each named after the start of its key;
     * five of the flags default to true.
     */
    public final boolean flag69987d53;
    public final boolean flag76351190;
    public final boolean flag3c9babd6;
    public final boolean flagBd409cb8;
    public final String valueA16b0e49;
    public final String valueF5524d7a;
    public final String valueBa850e61;
    public final String value4ef0b1dc;
    public final String value1ba0f305;
    public final boolean flagF867b6f1;
    public final String value036a7484;
    public final boolean flagFca304ba;
    public final boolean flagEfc52296;
    public final boolean flagD0c923e6;
    public final boolean flag05a7442e;
    public final boolean flag1e775d5c;
    public final boolean flagA3f7beff;
    public final boolean flag3096da8a;

    @NotShrinkable
    public RemoteFeatureFlags(ConfigSource configSource) {
        super(configSource);
        // Defaults differ per key: false for this key and the next, true for the two after.
        this.flag69987d53 = configSource.getBoolean("69987d53-e3e9-4c84-97ec-0a42d991b6e7", false);
        this.flag76351190 = configSource.getBoolean("76351190-ec95-4018-a6b6-955d13a55d27", false);
        this.flag3c9babd6 = configSource.getBoolean("3c9babd6-8630-4a87-b6fb-0727cf46aef1", true);
        this.flagBd409cb8 = configSource.getBoolean("bd409cb8-caa5-4f3a-a512-f84092b64963", true);
        configSource.getBoolean("b41126fa-053f-43d2-83a2-de786974b3f4", true);
        configSource.getBoolean("5e7d06a9-153e-40d7-a083-8b33211cde65", false);
        // String values default to an empty string rather than null.
        this.valueA16b0e49 = configSource.getString("a16b0e49-35d9-40cd-9e32-0fb6bc836c7c", "");
        configSource.getString("a99bb3fc-ff67-4b62-acc7-cab094c49123", "");
        this.valueF5524d7a = configSource.getString("f5524d7a-1ba0-4ea9-82cc-0827959f5b8b", "");
        this.valueBa850e61 = configSource.getString("ba850e61-e912-4e45-af2f-c6d937a27baf", "");
        this.value4ef0b1dc = configSource.getString("4ef0b1dc-17b0-4874-9a57-0bbc0aa5fb9d", "");
        this.value1ba0f305 = configSource.getString("1ba0f305-c64a-41cf-90b5-4564b01a20a0", "");
        configSource.getString("b8513428-c9fd-4fd2-9e29-f5d260035add", "");
        configSource.getBoolean("5a6b6732-e2db-41c7-a5ec-40db420bd51c", false);
        this.flagF867b6f1 = configSource.getBoolean("f867b6f1-d899-4e17-8cf1-dfe6a9cbba29", true);
        configSource.getString("3d031866-bd86-48e2-a905-d4ce49207bf8", "");
        this.value036a7484 = configSource.getString("036a7484-aa37-497e-8e31-8b38b4f43ac7", "");
        configSource.getString("0ce76655-ddc8-4ac0-938c-133877895090", "");
        this.flagFca304ba = configSource.getBoolean("fca304ba-9bb9-451c-ac32-0c3276e5c78b", true);
        configSource.getString("1763de03-1fdc-4538-bd88-97e48f45d059", "");
        this.flagEfc52296 = configSource.getBoolean("efc52296-7aef-428b-a187-efda42741b24", false);
        this.flagD0c923e6 = configSource.getBoolean("d0c923e6-1dac-4001-8a81-cccc123e8ac4", false);
        configSource.getBoolean("9ac6eaf5-79e5-48d8-ad76-43dff772793f", false);
        configSource.getBoolean("af36cd0b-4924-4498-a1af-f979b4efd44e", false);
        configSource.getBoolean("f3038f94-f5e2-45ac-9f3d-ab25db0f5106", false);
        this.flag05a7442e = configSource.getBoolean("05a7442e-2cc2-4b96-8960-bebfbc87c877", false);
        this.flag1e775d5c = configSource.getBoolean("1e775d5c-e980-4684-b212-5194977f547b", false);
        configSource.getBoolean("967ad454-3e95-4c13-a0a7-ee04c8f3ad8f", false);
        this.flagA3f7beff = configSource.getBoolean("a3f7beff-3ef6-4187-9294-5510aa11a13d", false);
        this.flag3096da8a = configSource.getBoolean("3096da8a-b4d1-4d37-b42a-7b6a0098010d", true);
        configSource.getString("d4ab9719-e2f8-4555-b725-188bcfb1dc79", "");
        configSource.getString("6c4e1cc7-18f9-4ae9-82a6-0eb1ec8f0fa4", "");
        configSource.getString("e56e9126-7be4-4526-9206-65370b0f729e", "");
        configSource.getBoolean("c211a071-139f-4566-ac10-1693fd25c3e2", false);
    }

    /**
     * Returns the shared RemoteConfig instance cast to this class; a ClassCastException follows if
     * it was built as another subtype.
     */
    public static RemoteFeatureFlags getInstance() {
        return (RemoteFeatureFlags) RemoteConfig.getInstance();
    }

    /**
     * Calls a static method by class and method name through reflection. The comparison is by
     * reference, so only the Boolean.TRUE instance itself counts and any other result gives false.
     */
    public boolean isAmazonMessagingEnabled() {
        return ReflectionUtils2.invokeStaticMethod("com.quanorix.commoncore.core.module.modules.ADMModule", "isAmazonCloudMessagingEnabled") == Boolean.TRUE;
    }

    public boolean isMessagingEnabled() {
        // Reads pushMessagingEnabled from the shared instance, not from this object, and tries the
        // reflective check only when that value is false.
        return getInstance().pushMessagingEnabled || isAmazonMessagingEnabled();
    }

    public boolean isCloudMessagingAvailable() {
        // Example: with flag76351190 false the result is false without either messaging check;
        // with it true and push messaging on, the result is true.
        return this.flag76351190 && isMessagingEnabled();
    }
}
