/*
 * Declares the antitheft feature switches and the PIN as shared setting keys, and binds each one
 * to a storage identifier when settings are built over a ConfigSource. Every flag defaults to
 * false and the PIN to an empty string.
 */
package unnamed;

/**
 * Déclaration of antitheft settings
 */
public class AntitheftSettings extends AppSettings2 {

    /**
     * The keys are static and not final, so every AntitheftSettings instance registers these same
     * key objects. Each key's type argument must match the put method that binds it in the
     * constructor.
     */
    public static SettingKey<Boolean> wipeEnabled = new SettingKey<>(Boolean.class, false);
    public static SettingKey<Boolean> sirenEnabled = new SettingKey<>(Boolean.class, false);
    public static SettingKey<Boolean> lockEnabled = new SettingKey<>(Boolean.class, false);
    public static SettingKey<Boolean> findEnabled = new SettingKey<>(Boolean.class, false);
    public static SettingKey<Boolean> smsCommandsEnabled = new SettingKey<>(Boolean.class, false);
    public static SettingKey<Boolean> callLogEnabled = new SettingKey<>(Boolean.class, false);
    public static SettingKey<Boolean> contactsEnabled = new SettingKey<>(Boolean.class, false);
    public static SettingKey<Boolean> locationEnabled = new SettingKey<>(Boolean.class, false);
    public static SettingKey<Boolean> photoEnabled = new SettingKey<>(Boolean.class, false);
    public static SettingKey<String> pinCode = new SettingKey<>(String.class, "");
    public static SettingKey<Boolean> simProtectionEnabled = new SettingKey<>(Boolean.class, false);
    public static SettingKey<Boolean> uninstallProtectionEnabled = new SettingKey<>(Boolean.class, false);


    /**
     * Booleans are bound through putBoolean and the PIN through putString, so a key bound with the
     * wrong method would disagree with its declared type. Each key must keep its identifier
     * string, since that string is what the key is bound to.
     */
    public AntitheftSettings(ConfigSource kv) {
        super(kv);
        putBoolean(wipeEnabled, "ebab9e1b-7669-47c7-8ff4-c17e00ef3928");
        putBoolean(sirenEnabled, "1dcfcfda-fdbb-4152-a9d2-547390263051");
        putBoolean(lockEnabled, "b4f37fc3-3322-4065-ba21-3974d31dad0d");
        putBoolean(findEnabled, "a4618a69-200d-4ac5-b07a-07c17598d3fc");
        putBoolean(smsCommandsEnabled, "7746631e-0273-4ce6-b1d9-99c5f496b2db");
        putBoolean(callLogEnabled, "29ddc90a-f168-4373-abb7-d71d7d485b79");
        putBoolean(contactsEnabled, "7c3760d7-a4eb-45d0-a35e-124341788f5c");
        putBoolean(locationEnabled, "e97422bc-ec7b-4ccf-a770-8c08005c83ec");
        putBoolean(photoEnabled, "51609bdf-8191-4f15-b289-8d1a6a068368");
        putString(pinCode, "66f2cce5-8128-495d-aad0-070b8792f789");
        putBoolean(simProtectionEnabled, "7d22d288-9573-4231-92a3-b0e6602e6f8f");
        putBoolean(uninstallProtectionEnabled, "fad3fc51-3912-44d2-b771-872edad20f82");
    }
}
