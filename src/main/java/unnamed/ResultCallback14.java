/*
 * Callback that receives a cache entry configuration together with its resulting state.
 */
package unnamed;

public interface ResultCallback14 {
    void onResult(CacheEntryConfig cacheEntryConfig, CacheEntryState state);
}
