/*
 * Connected-home notification types, each carrying an int code and reporting CONNECTED_HOME as its
 * product group.
 */
package unnamed;

import androidx.annotation.NonNull;

public enum HomeNotificationType implements SecurityEventType {
    UNDEFINED(-1),
    SCAN_NETWORK(0),
    NEW_DEVICE(1),
    NEW_VULNERABILITY(2);
    
    public int value;

    HomeNotificationType(int i) {
        this.value = i;
    }

    @NonNull
    public static HomeNotificationType fromValue(int i) {
        HomeNotificationType result = UNDEFINED;
        for (HomeNotificationType type : values()) {
            if (i == type.getValue()) {
                return type;
            }
        }
        return result;
    }

    @Override // unnamed.SecurityEventType
    @NonNull
    public ProductModule getGroup() {
        return ProductModule.CONNECTED_HOME;
    }

    @Override // unnamed.SecurityEventType
    public int getValue() {
        return this.value;
    }
}
