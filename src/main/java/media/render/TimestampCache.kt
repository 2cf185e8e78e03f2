/*
 * Stores a sorted timestamp map for each Uri and reads it while holding the shared map's lock.
 */
package media.render

import android.net.Uri
import java.util.TreeMap

object TimestampCache {
    val entries = mutableMapOf<Uri, TreeMap<Long, Long>>()

    var sizeLimit = 0
    var precision = 0
    var lastTimestamp = 1L

    fun findCachedTimestamp(uri: Uri, mediaTs: Long, threshold: Long = 0): Long {
        synchronized(entries) {
            // Returns the value of the nearest key at or below mediaTs if that value is at least
            // mediaTs - threshold, otherwise -1.
            return entries[uri]?.let { it.floorEntry(mediaTs)?.value }?.takeIf { it >= mediaTs - threshold } ?: -1L
        }
    }

}
