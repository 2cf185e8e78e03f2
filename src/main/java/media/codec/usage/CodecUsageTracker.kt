/*
 * Tracks live MediaCodec instances by caller tag in a shared weak map and reports their count to
 * Crashlytics. Each register or unregister changes the map, logs every remaining tag and reads the
 * size under one lock, then sets the Crashlytics key and logs the count outside it. Log text is
 * wrapped in function objects handed to TaggedLog.
 */
package media.codec.usage

import android.media.MediaCodec
import app.logging2.TaggedLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.WeakHashMap
import util.StringDecoder
import util.RandomUtils

/**
 * Keeps track of the open codecs by tag and reports their count to Crashlytics.
 */
object CodecUsageTracker {
    /**
     * Weak keys let an unreferenced codec fall out without unregistering, so the reported count
     * can also drop after garbage collection.
     */
    private val codecTags = WeakHashMap<MediaCodec, String>()

    fun registerCodec(codec: MediaCodec, tag: String) {
        TaggedLog.logDebugObject(this, RegisterLogMessage(tag))
        // Put, tag dump and size read share one lock so the logged tags and count match one map
        // state; WeakHashMap is not thread-safe.
        val size = synchronized(codecTags) {
            // Registering the same codec twice replaces its tag, leaving the count unchanged.
            codecTags[codec] = tag
            codecTags.values.forEach {
                TaggedLog.logDebugObject(this, ExistingCodecMessage(it))
            }
            codecTags.size
        }
        // The size captured inside the lock is published here, after the lock is released.
        FirebaseCrashlytics.getInstance().setCustomKey(StringDecoder.decode("", 14), size)
        TaggedLog.logDebugObject(this, RegisterCountMessage(tag, size))
    }

    fun unregisterVideoCodec(codec: MediaCodec) {
        TaggedLog.logDebugObject(this, UnregisterLogMessage)
        // Set inside the lock and logged after it; null if this codec was never registered or was
        // already collected.
        var removed: String?
        val size = synchronized(codecTags) {
            removed = codecTags.remove(codec)
            codecTags.values.forEach {
                TaggedLog.logDebugObject(this, UnregisterCodecMessage(it))
            }
            codecTags.size
        }
        FirebaseCrashlytics.getInstance().setCustomKey(StringDecoder.decode("", -9), size)
        TaggedLog.logDebugObject(this, UnregisterCountMessage(removed, size))
    }
}

/**
 * Each message class holds its arguments and builds its text only when invoked.
 */
private class RegisterLogMessage(private val tag: String) : () -> String {
    override fun invoke() = buildString {
        append(RandomUtils.decode(25, ""))
        append(tag)
        append(RandomUtils.decode(52, ""))
    }
}

private object UnregisterLogMessage : () -> String {
    override fun invoke() = StringDecoder.decode("", 46)

}

private class RegisterCountMessage(private val tag: String, private val size: Int) : () -> String {
    override fun invoke() = buildString {
        append(RandomUtils.decode(4, ""))
        append(tag)
        append(RandomUtils.decode(160, ""))
        append(size)
    }
}

private class UnregisterCountMessage(private val removed: String?, private val size: Int) : () -> String {
    override fun invoke() = buildString {
        append(StringDecoder.decode("", 4))
        append(removed)
        append(StringDecoder.decode("", 4))
        append(size)
    }
}

private class ExistingCodecMessage(private val tag: String) : () -> String {
    override fun invoke() = "${RandomUtils.decode(-41, "")}$tag"
}

private class UnregisterCodecMessage(private val tag: String) : () -> String {
    override fun invoke() = "${StringDecoder.decode("", -72)}$tag"
}
