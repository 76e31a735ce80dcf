/*
 * Anti-phishing event kinds, each with an integer code, all grouped under
 * ProductModule.ANTIPHISHING.
 */
package unnamed;

import androidx.annotation.NonNull;

public enum PhishingEventType implements SecurityEvent2 {
    UNDEFINED(-1),
    NEW_WEBSITE_VISITED(0),
    NEW_PHISHING_SITE(1);

    @NonNull
    public static PhishingEventType fromCode(int code) {
        PhishingEventType result = UNDEFINED;
        for (PhishingEventType ls : values()) {
            if (code == ls.getCode()) {
                result = ls;
                break;
            }
        }
        return result;
    }

    public int code;

    PhishingEventType(int code) {
        this.code = code;
    }

    @NonNull
    @Override
    public ProductModule getGroup() {
        return ProductModule.ANTIPHISHING;
    }

    @Override
    public int getCode() {
        return code;
    }

}
