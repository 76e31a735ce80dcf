package unnamed;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds tagged resources so that they can be closed
 * when the holder is cleared.
 */
public abstract class ResourceHolder extends ViewModel {
    @Nullable
    public final Map<String, Object> taggedResources = new HashMap<String, Object>();
    public volatile boolean isCleared = false;

    /**
     * Non-Closeable values are ignored; an IOException from close is rethrown unchecked.
     */
    public static void closeQuietly(Object resource) {
        if (resource instanceof Closeable) {
            try {
                ((Closeable) resource).close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Called after all tagged resources have been closed in {@link #clear()}.
     */
    public void onCleared() {
    }

    /**
     * Sets a tag associated with this holder and a key.
     * <p>If a value was already set for this key, that value is returned, otherwise passed in value is returned.</p>
     * <p>
     * If the holder was already cleared then close() would be called on the returned object if it implements {@link Closeable}
     *
     * @param key   The key used to link the returned value to {@code this} holder.
     * @param value The value to be attached to {@code this} holder.
     * @return the value stored for the key
     */
    public <T> T setTagIfAbsent(String key, T value) {
        // Put and get happen under the map lock, so concurrent callers share one stored value.
        T mResult;
        synchronized (taggedResources) {
            mResult = (T) taggedResources.get(key);
            if (mResult == null) {
                taggedResources.put(key, value);
            }
        }
        T result = mResult != null ? mResult : value;
        // A value tagged after clear() is closed at once but still returned, and it stays in the
        // map.
        if (isCleared) {
            closeQuietly(result);
        }
        return result;
    }

    /**
     * Returns a tag associated with this holder and a key.
     *
     * @param key The key used to look up the tag
     * @return the value of provided tag
     */
    public <T> T getTag(String key) {
        // The map is final and initialised, so this branch is never taken.
        if (taggedResources == null) {
            return null;
        }

        synchronized (taggedResources) {
            return (T) taggedResources.get(key);
        }
    }

    @MainThread
    final void clear() {
        // Set before closing so setTagIfAbsent calls racing with clear close their own values.
        isCleared = true;
        if (taggedResources != null) {
            synchronized (taggedResources) {
                for (Object value : taggedResources.values()) {
                    closeQuietly(value);
                }
            }
        }
        onCleared();
    }
}
