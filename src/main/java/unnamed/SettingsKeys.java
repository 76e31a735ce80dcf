/*
 * Declares 34 typed setting keys with defaults. When an instance is built from a ConfigSource,
 * each key is passed, with a fixed identifier string, to the inherited putBoolean or putString
 * that matches its declared type. The keys are static handles that any code can read; for example,
 * TrialSubscriptionConfig resolves booleanFalseSetting9 through ComponentHolder3. The constructor
 * only links each handle to its identifier; the defaults live in the declarations.
 */
package unnamed;

import com.quanorix.framework.proguard.NotShrinkable;

public class SettingsKeys extends AntitheftSettings {
    @NotShrinkable
    public SettingsKeys(ConfigSource configSource) {
        // The parent is set up with the ConfigSource before any key is passed to it.
        super(configSource);
        // Static fields are initialized when the class loads, before this constructor runs, so
        // every key passed here already exists. Reassigning one of these public static fields
        // changes the handle that later readers see.
        putBoolean(booleanFalseSetting1, "69987d53-e3e9-4c84-97ec-0a42d991b6e7");
        putBoolean(booleanFalseSetting2, "76351190-ec95-4018-a6b6-955d13a55d27");
        putBoolean(booleanTrueSetting1, "3c9babd6-8630-4a87-b6fb-0727cf46aef1");
        putBoolean(booleanTrueSetting2, "bd409cb8-caa5-4f3a-a512-f84092b64963");
        putBoolean(booleanTrueSetting3, "b41126fa-053f-43d2-83a2-de786974b3f4");
        putBoolean(booleanFalseSetting3, "5e7d06a9-153e-40d7-a083-8b33211cde65");
        // String keys go through putString. Boolean and string calls are interleaved, and each of
        // the 34 keys appears exactly once.
        putString(stringSetting1, "a16b0e49-35d9-40cd-9e32-0fb6bc836c7c");
        putString(stringSetting2, "a99bb3fc-ff67-4b62-acc7-cab094c49123");
        putString(stringSetting3, "f5524d7a-1ba0-4ea9-82cc-0827959f5b8b");
        putString(stringSetting4, "ba850e61-e912-4e45-af2f-c6d937a27baf");
        putString(stringSetting5, "4ef0b1dc-17b0-4874-9a57-0bbc0aa5fb9d");
        putString(stringSetting6, "1ba0f305-c64a-41cf-90b5-4564b01a20a0");
        putString(stringSetting7, "b8513428-c9fd-4fd2-9e29-f5d260035add");
        putBoolean(booleanFalseSetting4, "5a6b6732-e2db-41c7-a5ec-40db420bd51c");
        putBoolean(booleanTrueSetting4, "f867b6f1-d899-4e17-8cf1-dfe6a9cbba29");
        putString(stringSetting8, "3d031866-bd86-48e2-a905-d4ce49207bf8");
        putString(stringSetting9, "036a7484-aa37-497e-8e31-8b38b4f43ac7");
        putString(stringSetting10, "0ce76655-ddc8-4ac0-938c-133877895090");
        putBoolean(booleanTrueSetting5, "fca304ba-9bb9-451c-ac32-0c3276e5c78b");
        putString(stringSetting11, "1763de03-1fdc-4538-bd88-97e48f45d059");
        // Every boolean key uses putBoolean whatever its default, because the default belongs only
        // to the key declared below.
        putBoolean(booleanFalseSetting5, "efc52296-7aef-428b-a187-efda42741b24");
        putBoolean(booleanFalseSetting6, "d0c923e6-1dac-4001-8a81-cccc123e8ac4");
        putBoolean(booleanFalseSetting7, "9ac6eaf5-79e5-48d8-ad76-43dff772793f");
        putBoolean(booleanFalseSetting8, "af36cd0b-4924-4498-a1af-f979b4efd44e");
        putBoolean(booleanFalseSetting9, "f3038f94-f5e2-45ac-9f3d-ab25db0f5106");
        putBoolean(booleanFalseSetting10, "05a7442e-2cc2-4b96-8960-bebfbc87c877");
        putBoolean(booleanFalseSetting11, "1e775d5c-e980-4684-b212-5194977f547b");
        putBoolean(booleanFalseSetting12, "0a6fa00f-dcad-4a8f-ad18-8221c184818a");
        putBoolean(booleanFalseSetting13, "a3f7beff-3ef6-4187-9294-5510aa11a13d");
        putBoolean(booleanTrueSetting6, "3096da8a-b4d1-4d37-b42a-7b6a0098010d");
        putString(stringSetting12, "d4ab9719-e2f8-4555-b725-188bcfb1dc79");
        putString(stringSetting13, "6c4e1cc7-18f9-4ae9-82a6-0eb1ec8f0fa4");
        putString(stringSetting14, "e56e9126-7be4-4526-9206-65370b0f729e");
        // This is the last registration; a key added below needs its own call here, or it is never
        // passed to the parent.
        putBoolean(booleanFalseSetting14, "c211a071-139f-4566-ac10-1693fd25c3e2");
    }

    /**
     * Each key fixes its value type and default: booleanFalse keys default to FALSE and
     * booleanTrue keys to TRUE.
     */
    public static SettingKey<Boolean> booleanFalseSetting1 = new SettingKey<>(Boolean.class, Boolean.FALSE);
    public static SettingKey<Boolean> booleanFalseSetting2 = new SettingKey<>(Boolean.class, Boolean.FALSE);
    public static SettingKey<Boolean> booleanTrueSetting1 = new SettingKey<>(Boolean.class, Boolean.TRUE);
    public static SettingKey<Boolean> booleanTrueSetting2 = new SettingKey<>(Boolean.class, Boolean.TRUE);
    public static SettingKey<Boolean> booleanTrueSetting3 = new SettingKey<>(Boolean.class, Boolean.TRUE);
    public static SettingKey<Boolean> booleanFalseSetting3 = new SettingKey<>(Boolean.class, Boolean.FALSE);
    /**
     * String keys start with an empty-string default.
     */
    public static SettingKey<String> stringSetting1 = new SettingKey<>(String.class, "");
    public static SettingKey<String> stringSetting2 = new SettingKey<>(String.class, "");
    public static SettingKey<String> stringSetting3 = new SettingKey<>(String.class, "");
    public static SettingKey<String> stringSetting4 = new SettingKey<>(String.class, "");
    public static SettingKey<String> stringSetting5 = new SettingKey<>(String.class, "");
    public static SettingKey<String> stringSetting6 = new SettingKey<>(String.class, "");
    public static SettingKey<String> stringSetting7 = new SettingKey<>(String.class, "");
    public static SettingKey<Boolean> booleanFalseSetting4 = new SettingKey<>(Boolean.class, Boolean.FALSE);
    public static SettingKey<Boolean> booleanTrueSetting4 = new SettingKey<>(Boolean.class, Boolean.TRUE);
    public static SettingKey<String> stringSetting8 = new SettingKey<>(String.class, "");
    public static SettingKey<String> stringSetting9 = new SettingKey<>(String.class, "");
    public static SettingKey<String> stringSetting10 = new SettingKey<>(String.class, "");
    public static SettingKey<String> stringSetting11 = new SettingKey<>(String.class, "");
    /**
     * Declaration order may differ from the constructor's registration order, because all fields
     * are set before the constructor runs.
     */
    public static SettingKey<Boolean> booleanTrueSetting5 = new SettingKey<>(Boolean.class, Boolean.TRUE);
    public static SettingKey<Boolean> booleanFalseSetting5 = new SettingKey<>(Boolean.class, Boolean.FALSE);
    public static SettingKey<Boolean> booleanFalseSetting6 = new SettingKey<>(Boolean.class, Boolean.FALSE);
    public static SettingKey<Boolean> booleanFalseSetting7 = new SettingKey<>(Boolean.class, Boolean.FALSE);
    public static SettingKey<Boolean> booleanFalseSetting8 = new SettingKey<>(Boolean.class, Boolean.FALSE);
    public static SettingKey<Boolean> booleanFalseSetting9 = new SettingKey<>(Boolean.class, Boolean.FALSE);
    public static SettingKey<Boolean> booleanFalseSetting10 = new SettingKey<>(Boolean.class, Boolean.FALSE);
    public static SettingKey<Boolean> booleanFalseSetting11 = new SettingKey<>(Boolean.class, Boolean.FALSE);
    public static SettingKey<Boolean> booleanFalseSetting12 = new SettingKey<>(Boolean.class, Boolean.FALSE);
    public static SettingKey<Boolean> booleanFalseSetting13 = new SettingKey<>(Boolean.class, Boolean.FALSE);
    public static SettingKey<Boolean> booleanTrueSetting6 = new SettingKey<>(Boolean.class, Boolean.TRUE);
    public static SettingKey<String> stringSetting12 = new SettingKey<>(String.class, "");
    public static SettingKey<String> stringSetting13 = new SettingKey<>(String.class, "");
    public static SettingKey<String> stringSetting14 = new SettingKey<>(String.class, "");
    public static SettingKey<Boolean> booleanFalseSetting14 = new SettingKey<>(Boolean.class, Boolean.FALSE);
}
