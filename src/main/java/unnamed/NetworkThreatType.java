/*
 * Network threat kinds, each tied to an integer code, all reported under the security audit
 * module.
 */
package unnamed;

import androidx.annotation.NonNull;

public enum NetworkThreatType implements SecurityEvent2 {
    UNDEFINED(-1),
    ROAMING_DETECTED(0),
    PUBLIC_WIFI_DETECTED(1);

    public int code;

    private NetworkThreatType(int code) {
        this.code = code;
    }

    /**
     * Linear scan over the values. Any code without a match, such as 5, gives UNDEFINED instead of
     * null.
     */
    @NonNull
    public static NetworkThreatType fromCode(int code) {
        NetworkThreatType[] types;
        int count = (types = values()).length;

        for(int i = 0; i < count; ++i) {
            NetworkThreatType type = types[i];
            if(code == type.getCode()) {
                return type;
            }
        }

        return UNDEFINED;
    }

    @Override
    @NonNull
    public ProductModule getGroup() {
        return ProductModule.SECURITY_AUDIT;
    }

    @Override
    public int getCode() {
        return this.code;
    }
}
