package unnamed;

import javax.inject.Provider;
import androidx.annotation.NonNull;

import com.quanorix.nativeapi.hilt.qualifiers.DefaultNativeEnvironmentParams;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Cached native environment params.
 */
public class NativePropertySource {

    /**
     * Null until first read; after that the same map is used and changed by putParam.
     */
    public Map<String, String> cachedParams;

    public Provider<Map<String, String>> defaultParamsProvider;

    @Inject
    public NativePropertySource(@DefaultNativeEnvironmentParams Provider<Map<String, String>> defaultParamsProvider) {
        this.defaultParamsProvider = defaultParamsProvider;
    }

    /**
     * Returns copy of cached params.
     *
     * @return copy of params
     */
    public Map<String, String> getParamsCopy() {
        // Callers get a copy, so edits to it never reach the cache.
        return new HashMap<>(getParams());
    }

    public final Map<String, String> getParams() {
        if (cachedParams == null) {
            this.cachedParams = loadParams();
        }
        return this.cachedParams;
    }

    public final Map<String, String> loadParams() {
        return this.defaultParamsProvider.get();
    }

    public void putParam(@NonNull String key, @NonNull String value) {
        // Despite the annotations, nulls can arrive; they are logged and dropped rather than
        // stored.
        if (key == null || value == null) {
            ActivityLogger.get().withParams(key, value).log("${964}");
            return;
        }
        getParams().put(key, value);
    }
}
