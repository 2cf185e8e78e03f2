/*
 * Marker type with no members, handed to each CacheListener callback.
 */
package cache2;

public interface CacheEvent {
}
