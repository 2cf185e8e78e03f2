/*
 * Immutable wrapper around one long value, creatable only inside the cache package.
 */
package cache;

public final class CacheMarker {
  final long value;
  CacheMarker(long value) { this.value = value; }
}
