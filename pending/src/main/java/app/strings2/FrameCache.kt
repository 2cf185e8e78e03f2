package app.strings2

import android.net.Uri
import com.google.common.util.concurrent.NS
import util.longset.LongSortedSet
import java.util.LinkedHashMap

/**
 * Per-uri pts tables shared by the video decoders.
 */
object FrameCache {
    @JvmStatic
    val cache: MutableMap<Uri, LongSortedSet> = LinkedHashMap()

    @JvmStatic
    val executor = NS()

    @JvmStatic
    @Volatile
    var generation = 0
        private set

    /**
     * Looks up [ptsMicros] in the table of [uri]; null when there is no table or no match.
     */
    @JvmStatic
    fun getFrameForPts(uri: Uri, ptsMicros: Long): Long? {
        synchronized(cache) {
            return cache[uri]?.floor(ptsMicros)
        }
    }
}
