package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Callback receiving a map of key-value pairs.
 */
public interface DataCallback {

    /**
     * @param responseData The received data as a map of key-value pairs.
     */
    void onDataReceived(@NonNull Map<String, Object> responseData);
}
