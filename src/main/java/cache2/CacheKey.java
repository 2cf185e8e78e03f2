/*
 * Contract for cache keys: equality, hashing, a URI string and a debug flag.
 */
package cache2;

public interface CacheKey {
    @Override
    boolean equals(Object obj);

    String getUriString();

    boolean isDebug();

    @Override
    int hashCode();
}
