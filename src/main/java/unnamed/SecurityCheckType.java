/*
 * Lists the device checks, each constant bound to one checker instance that is created when the
 * enum is first initialised and shared by every caller of getCheck.
 */
package unnamed;

public enum SecurityCheckType {
    WIFI_CONNECTION(new BackgroundLocationModule()),
    GPS(new GpsChecker()),
    LOCATION_SERVICES(new LocationServicesChecker()),
    MEMORY(new MemoryChecker()),
    DATA_ROAMING(new DataRoamingChecker()),
    CELLULAR_ROAMING(new ScanFragment()),
    UNKNOWN_SOURCES(new ObserverFragment()),
    DEBUG_MODE(new ContentObserverComponent()),
    NFC(new AntitheftToggleItem()),
    ENCRYPTION(new EncryptionChecker()),
    DEVICE_IS_ROOTED(new RootChecker());

    public SecurityChecker checker;

    SecurityCheckType(SecurityChecker checker) {
        this.checker = checker;
    }

    public SecurityChecker getCheck() {
        return checker;
    }
}
