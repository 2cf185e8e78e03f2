/*
 * Callbacks for cache activity, with one method for each kind of event and each taking a
 * CacheEvent. EvictionReason names four causes of eviction.
 */
package cache2;

public interface CacheListener {

    public static enum EvictionReason {
        CACHE_FULL,
        CONTENT_STALE,
        USER_FORCED,
        CACHE_MANAGER_TRIMMED
    }

    public void onCacheEvicted(CacheEvent cacheEvent);

    public void onCacheHit(CacheEvent cacheEvent);

    public void onCacheMiss(CacheEvent cacheEvent);

    public void onCacheRead(CacheEvent cacheEvent);

    public void onCacheRemoved(CacheEvent cacheEvent);

    public void onCacheStale(CacheEvent cacheEvent);

    public void onCacheWrite(CacheEvent cacheEvent);
}
