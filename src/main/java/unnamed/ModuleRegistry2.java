/*
 * Registers the app's helper services in one chained bundle keyed by class, and always reports
 * success.
 */
package unnamed;

public class ModuleRegistry2 extends LegacyServiceHost {
    @Override
    public boolean initialize() {
        // Api29Utils is added only when FileUtils2.isSdkAtLeast(29) is true; every other helper is
        // registered unconditionally as a new instance.
        createDefaultBundle().register(AccountHelper.class, new AccountHelper()).register(SmsController.class, new SmsController()).register(PlatformUtils.class, new PlatformUtils()).register(FileUtils2.class, new FileUtils2()).register(SettingsHelper.class, new SettingsHelper()).register(NfcFeature2.class, new NfcFeature2()).register(SoundPlayer.class, new SoundPlayer()).register(StorageFreer.class, new StorageFreer()).register(SystemServiceUtils.class, new SystemServiceUtils()).register(MediaCacheCleaner.class, new MediaCacheCleaner()).register(DeviceUtils.class, new DeviceUtils()).register(WifiMacProvider.class, new WifiMacProvider()).register(TelephonyInfo.class, new TelephonyInfo()).registerIf(FileUtils2.isSdkAtLeast(29), Api29Utils.class);
        return true;
    }
}
