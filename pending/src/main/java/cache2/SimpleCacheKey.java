/*
 * Cache key built from one URI string, which alone drives equals, hashCode and toString. The debug
 * flag is stored but plays no part in equality, so two keys that differ only in debug compare
 * equal.
 */
package cache2;

import common.UriResolver;

public class SimpleCacheKey implements CacheKey {
    final boolean debug;
    final String uriString;

    public SimpleCacheKey(String uriString) {
        // Keys made this way are non-debug.
        this(uriString, false);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SimpleCacheKey)) {
            return false;
        }
        return this.uriString.equals(((SimpleCacheKey) other).uriString);
    }

    @Override
    public String getUriString() {
        return this.uriString;
    }

    @Override
    public int hashCode() {
        return this.uriString.hashCode();
    }

    @Override
    public String toString() {
        return this.uriString;
    }

    public SimpleCacheKey(String path, boolean debug) {
        this.uriString = UriResolver.checkNotNull(path);
        this.debug = debug;
    }

    @Override
    public boolean isDebug() {
        return this.debug;
    }
}
