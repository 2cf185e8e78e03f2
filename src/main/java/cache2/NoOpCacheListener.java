/*
 * Shared CacheListener whose seven callbacks all ignore their event, for callers that need a
 * listener but want no reaction. getInstance creates the single instance on first use, under a
 * class lock, so every caller gets the same object.
 */
package cache2;

public class NoOpCacheListener implements CacheListener {
    private static NoOpCacheListener instance = null;

    @Override
    public void onCacheRead(CacheEvent cacheEvent) {
    }

    @Override
    public void onCacheRemoved(CacheEvent cacheEvent) {
    }

    @Override
    public void onCacheStale(CacheEvent cacheEvent) {
    }

    @Override
    public void onCacheWrite(CacheEvent cacheEvent) {
    }

    /**
     * With a private constructor, getInstance is the only way to get an instance.
     */
    private NoOpCacheListener() {
    }

    public static NoOpCacheListener getInstance() {
        NoOpCacheListener noOpCacheListener;
        // The lock stops concurrent first calls from creating two instances.
        synchronized (NoOpCacheListener.class) {
            if (instance == null) {
                instance = new NoOpCacheListener();
            }
            noOpCacheListener = instance;
        }
        return noOpCacheListener;
    }

    @Override
    public void onCacheHit(CacheEvent cacheEvent) {
    }

    @Override
    public void onCacheMiss(CacheEvent cacheEvent) {
    }

    @Override
    public void onCacheEvicted(CacheEvent cacheEvent) {
    }
}
