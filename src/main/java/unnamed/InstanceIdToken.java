/*
 * Stores a token together with the app version and the time it was saved, and converts it to and
 * from a JSON string. decodeToken also accepts a plain string without JSON. isExpired judges any
 * decoded token by its age and version.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class InstanceIdToken {
    /**
     * Seven days, which is 604,800,000 ms.
     */
    public static final long TOKEN_EXPIRY_MILLIS = TimeUnit.DAYS.toMillis(7);
    public final String token;
    public final String appVersion;
    public final long timestamp;

    public InstanceIdToken(String token, String appVersion, long timestamp) {
        this.token = token;
        this.appVersion = appVersion;
        this.timestamp = timestamp;
    }

    /**
     * Returns null instead of throwing when JSON encoding fails, and logs the error.
     */
    public static String encodeToken(String token, String appVersion, long timestamp) {
        try {
            JSONObject json = new JSONObject();
            json.put("token", token);
            json.put("appVersion", appVersion);
            json.put("timestamp", timestamp);
            return json.toString();
        } catch (JSONException e) {
            Log.w("FirebaseInstanceId", "Failed to encode token: " + e);
            return null;
        }
    }

    public static String getToken(@Nullable InstanceIdToken token) {
        return token == null ? null : token.token;
    }

    /**
     * Null or empty input gives null. Text starting with "{" must hold all three keys, or parsing
     * fails and null is returned. Any other text becomes the token, with a null version and
     * timestamp 0.
     */
    public static InstanceIdToken decodeToken(String encodedToken) {
        if (TextUtils.isEmpty(encodedToken)) {
            return null;
        } else {
            if (encodedToken.startsWith("{")) {
                try {
                    JSONObject json = new JSONObject(encodedToken);
                    return new InstanceIdToken(json.getString("token"), json.getString("appVersion"), json.getLong("timestamp"));
                } catch (JSONException e) {
                    Log.w("FirebaseInstanceId", "Failed to parse token: " + e);
                    return null;
                }
            } else {
                return new InstanceIdToken(encodedToken, null, 0L);
            }
        }
    }

    /**
     * A token older than seven days, or saved under another version, is expired. A plain-string
     * token is always expired, since its timestamp 0 is far past and equals(null) is false.
     * currentAppVersion must not be null.
     */
    public final boolean isExpired(String currentAppVersion) {
        return System.currentTimeMillis() > this.timestamp + TOKEN_EXPIRY_MILLIS || !currentAppVersion.equals(this.appVersion);
    }
}
