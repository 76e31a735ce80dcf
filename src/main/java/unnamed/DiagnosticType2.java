/*
 * Lists the device conditions the diagnostics check and maps each one to its status checker.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum DiagnosticType2 {
    LOCATION_SERVICES,
    GPS_SATELLITES,
    SCREEN_LOCK,
    MOBILE_DATA,
    GOOGLE_PLAY_SERVICES,
    EXTERNAL_SD_CARD;

    public static HashMap<DiagnosticType2, BaseConnectionState> checkers;

    public static Map<DiagnosticType2, BaseConnectionState> getCheckers() {
        // The map is built on the first call, and the same instance is returned after that; it
        // holds one checker per constant, six in all, and callers receive it directly and can
        // modify it.
        if (checkers == null) {
            HashMap<DiagnosticType2, BaseConnectionState> hashMap = new HashMap<>();
            checkers = hashMap;
            hashMap.put(LOCATION_SERVICES, new LocationStatusProvider());
            checkers.put(GPS_SATELLITES, new ProtectionStatusProvider3());
            checkers.put(SCREEN_LOCK, new StatusInfoProvider());
            checkers.put(GOOGLE_PLAY_SERVICES, new ProtectedFeatureComponent());
            checkers.put(MOBILE_DATA, new ProtectionStatusController());
            checkers.put(EXTERNAL_SD_CARD, new ExternalStorageFeature());
        }
        return checkers;
    }
}
