import android.net.Uri
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Audio waveform thumbnails shared by the timeline's audio clips: per audio URI, one byte array
 * of peak levels for each 5-second chunk (null until that chunk is decoded).
 */
object ThumbnailCache {
    /** Decodes waveform chunks one at a time, off the main thread. */
    val executor: Executor = Executors.newSingleThreadExecutor()

    /** Read from the decoding thread and written from the main thread, so synchronized. */
    val cache: MutableMap<Uri?, Array<ByteArray?>> = Collections.synchronizedMap(HashMap())

    /** Counts the views created, so each can stagger its redraws. */
    var version: Int = 0
}
