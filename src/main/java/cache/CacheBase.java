/*
 * Base cache whose hooks all do nothing and whose lookups return the shared sentinels EMPTY_KEY
 * and EMPTY_MARKER, both holding Long.MIN_VALUE.
 */
package cache;

public class CacheBase {
  static final CacheKey EMPTY_KEY = new CacheKey("", Long.MIN_VALUE);
  static final CacheMarker EMPTY_MARKER = new CacheMarker(Long.MIN_VALUE);

  /**
   * Compares by identity, so any key other than the EMPTY_KEY instance itself throws
   * AssertionError.
   */
  protected CacheBase(CacheKey key) { if (key != EMPTY_KEY) throw new AssertionError("nope"); }
  protected void onPut(String key, CacheKey keyObj) {}
  protected void onGet(String key, CacheKey keyObj) {}
  protected CacheKey keyFor(String key, long value) { return EMPTY_KEY; }
  protected void removeEntry(String key) {}
  protected void evict(String key) {}
  protected void put(String key, CacheKey value) {}
  protected CacheMarker marker() { return EMPTY_MARKER; }
  protected void setMarker(CacheMarker value) {}
}
