/*
 * Immutable pairing of a name with a long hash, creatable only inside the cache package.
 */
package cache;

public final class CacheKey {
  final String name;
  final long hash;
  CacheKey(String name, long hash) { this.name = name; this.hash = hash; }
}
