/*
 * Runnable that takes the lock from its CacheHolder and, if that holder has a store, passes it the
 * page id; the null check and the store call happen under the same lock.
 */
package unnamed;

public final class CacheClearTask implements Runnable {
    public final PageInfo page;
    public final CacheHolder cache;

    public CacheClearTask(CacheHolder cache, PageInfo page) {
        this.cache = cache;
        this.page = page;
    }

    @Override
    public final void run() {
        synchronized (CacheHolder.getLock(this.cache)) {
            if (CacheHolder.getStore(this.cache) != null) {
                CacheHolder.getStore(this.cache).store(this.page.getId());
            }
        }
    }
}
