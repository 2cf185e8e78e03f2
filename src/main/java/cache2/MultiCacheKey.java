/*
 * Cache key that wraps an ordered list of keys. Equality and hash follow the whole list, but the
 * URI string comes only from the first key.
 */
package cache2;

import java.util.List;

public class MultiCacheKey implements CacheKey {
    List<CacheKey> keys;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MultiCacheKey)) {
            return false;
        }
        return this.keys.equals(((MultiCacheKey) obj).keys);
    }

    public List<CacheKey> getKeys() {
        return this.keys;
    }

    @Override
    public String getUriString() {
        // An empty list makes get(0) throw here.
        return this.keys.get(0).getUriString();
    }

    @Override
    public int hashCode() {
        return this.keys.hashCode();
    }

    @Override
    public String toString() {
        return "MultiCacheKey:" + this.keys.toString();
    }

    @Override
    public boolean isDebug() {
        // Always false, so CacheKeyEncoder never takes its debug path for a multi key.
        return false;
    }
}
