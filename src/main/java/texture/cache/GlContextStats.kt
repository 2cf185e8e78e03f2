/*
 * Keeps per-EGL-context books of GL textures: registerContext adds an empty name-to-TextureInfo
 * map under the context's native handle, recordCreate and recordAllocation fill the map of the
 * current context, and recordRelease and unregisterContext empty it, while totals and peaks run
 * alongside. Every map and counter change happens under StatsLock and ends in reportMetrics. A
 * texture must be created in a registered context before its allocation is recorded.
 */
package texture.cache

import resources.strings.EncodedStrings
import text.StringTable
import util.StringDecoder
import android.opengl.EGL14
import android.opengl.EGLContext
import app.logging2.TaggedLog
import cipher.StringCipher
import com.prinovo.gl.GLTrace
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The text is built only when invoked: the time, the tag stored under that same number or a
 * fallback, and the summed sizes of the given textures.
 */
internal class TextureCountMessage(private val timeMillis: Long, private val textures: Map<Int, TextureInfo>) : () -> String {
    override fun invoke(): String {
        return buildString { append(StringTable.decode("", 38)).append(timeMillis).append('[').append(GlContextStats.getContextTags()[timeMillis] ?: StringTable.decode("", 759)).append(StringTable.decode("", 21)).append(textures.values.sumOf { it.size }) }
    }
}

internal object MemorySizeMessage : () -> String {
    override fun invoke(): String {
        // one mark per 16 MiB of tracked memory
        return buildString { append(StringDecoder.decode(6, "")); append("".repeat((GlContextStats.totalSize / (16 * 1024 * 1024)).toInt())); }
    }
}

internal object StatusMessage : () -> String {
    override fun invoke(): String {
        return StringDecoder.decode(67, "")
    }
}

object GlContextStats {
    /**
     * The outer key is the native context handle and the inner key is the GL texture name; only
     * registerContext creates the inner maps.
     */
    private val trackedContexts = mutableMapOf<Long, MutableMap<Int, TextureInfo>>()
    private val contextTags = mutableMapOf<Long, String>()

    fun registerContext(contextTag: String, eglContext: EGLContext) {
        val ctx = eglContext.nativeHandle
        synchronized(StatsLock) {
            // The tag is stored before the duplicate check, so registering a handle twice
            // overwrites its tag and then throws.
            contextTags[ctx] = contextTag
            if (trackedContexts.containsKey(ctx)) throw IllegalStateException("${StringDecoder.decode(805, "")}${String.format(StringDecoder.decode(81, ""), ctx)}${StringDecoder.decode(-58, "")}${trackedContexts.keys.map { String.format(StringDecoder.decode(91, ""), it) }.joinToString("")})")
            trackedContexts[ctx] = mutableMapOf<Int, TextureInfo>()
            TaggedLog.i(this) { "Registered $ctx, $contextTag" }

            reportMetrics(true)
        }
    }

    fun unregisterContext(eglContext: EGLContext) {
        val ctx = eglContext.nativeHandle
        synchronized(StatsLock) {
            val data = trackedContexts.remove(ctx) ?: throw IllegalStateException(StringCipher.decode("", 5))
            // Totals drop by the removed context's summed sizes and its entry count, while the
            // peaks and activeCount keep their values.
            val size = data.values.map { it.size }.sum()
            totalSize -= size
            totalEntries -= data.size

            reportMetrics(true)
        }
    }

    fun recordCreate(name: Int, tag: String) {
        // The !! throws when no context is current or when getCurrentContext swallowed a
        // GLTrace.Exception.
        val ctx = getCurrentContext()!!

        synchronized(StatsLock) {
            val contextData = trackedContexts[ctx] ?: throw IllegalStateException(StringDecoder.decode(103, ""))
            val existing = contextData[name]
            // A name that is already tracked is logged via dump and sent to Crashlytics as a
            // non-fatal. Both counters are lowered first, so the increments below leave them
            // unchanged, and the new entry replaces the old one.
            if (existing != null) {

                dump(true)

                FirebaseCrashlytics.getInstance().recordException(IllegalStateException("${StringDecoder.decode(4, EncodedStrings.CONTEXT_ERROR_TEXT)}$name${StringDecoder.decode(49, "")}$ctx${StringDecoder.decode(3, "")}$existing${StringDecoder.decode(9, "")}$tag"))

                totalEntries--
                activeCount--
            }
            val data = TextureInfo(tag = tag)
            contextData[name] = data
            totalEntries++
            if (totalEntries > peakTotal) {
                peakTotal = totalEntries
            }
            // peakCount holds the largest totalSize seen, in bytes, while peakTotal holds the
            // largest totalEntries.
            if (totalSize > peakCount) {
                peakCount = totalSize
            }

            activeCount++
            reportMetrics(false)
        }
    }

    /**
     * Yields null when eglGetCurrentContext returns null or throws GLTrace.Exception.
     */
    private fun getCurrentContext(): Long? {
        return try {
            EGL14.eglGetCurrentContext()?.nativeHandle
        } catch (ex: GLTrace.Exception) {
            null
        }
    }

    fun recordAllocation(name: Int, width: Int, height: Int, size: Int) {
        val ctx = getCurrentContext()!!

        synchronized(StatsLock) {
            val contextData = trackedContexts[ctx] ?: throw IllegalStateException(StringCipher.decode("", 1935))
            // The name must have gone through recordCreate in this same context, or the !! throws.
            val data = contextData[name]!!
            data.updateCount++
            data.lastUpdateMs = (System.nanoTime() - ThrottleCheck.baseTime()) / 1000000
            data.width = width
            data.height = height
            val oldSize = data.size
            data.size = size
            // A resize adds only the difference: growing 256x256 RGBA (262144 bytes) to 512x512
            // (1048576) adds 786432, and shrinking subtracts.
            val delta = size - oldSize
            totalSize += delta

            if (totalEntries > peakTotal) {
                peakTotal = totalEntries
            }
            if (totalSize > peakCount) {
                peakCount = totalSize
            }
            reportMetrics(false)
        }
    }

    @JvmStatic
    val tracked: Map<Long, Map<Int, TextureInfo>>
        get() = trackedContexts

    @Volatile
    var totalSize = 0L
        private set

    @JvmStatic
    var peakTotal = 0L
        private set

    @Volatile
    var totalEntries = 0L
        private set

    @JvmStatic
    var peakCount = 0L
        private set

    // Value of activeCount at the last rate report
    private var active: Long = 0

    // Count of created textures; not lowered on release, only for duplicates
    @JvmStatic
    var activeCount: Long = 0
        private set

    /**
     * Crashlytics keys are set on every call, but logging needs ThrottleCheck.check() or force.
     * The rate is creations per second since the baseline, so 30 creations over 1500 ms gives
     * 30*1000/1500 = 20. Only a gap above 500 ms moves the baseline; a forced call inside that gap
     * logs but keeps it.
     */
    private fun reportMetrics(force: Boolean) {

        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCustomKey(StringDecoder.decode(3, ""), totalSize)
        crashlytics.setCustomKey(StringDecoder.decode(29, ""), totalEntries)
        crashlytics.setCustomKey(StringDecoder.decode(1785, ""), trackedContexts.size)

        if (!ThrottleCheck.check() && !force) return

        val cur = System.nanoTime() / 1000000
        // At least 1 ms, so the divisions by elapsed never divide by zero.
        val elapsed = Math.max(1L, cur - time)
        if (elapsed > 500) {
            val a = activeCount - active
            val rate = a * 1000 / elapsed
            active = activeCount
            time = cur
            TaggedLog.i(this) { "$rate" }
            TaggedLog.v(this) { "$totalSize" }
        } else if (force) {
            val a = activeCount - active
            val rate = a * 1000 / elapsed
            TaggedLog.i(this) { "$rate $elapsed" }
            TaggedLog.v(this) { "$totalSize" }
        }
    }

    // Time of the last rate report in milliseconds
    private var time: Long = 0

    @JvmStatic
    fun getContextTags(): Map<Long, String> {
        return contextTags
    }

    /**
     * This is called from recordCreate while StatsLock is held; JVM monitors are reentrant, so
     * that thread re-enters the lock below. Long format adds a header and a per-context line, each
     * followed by a 2 ms sleep.
     */
    fun dump(longFormat: Boolean) {
        TaggedLog.d(this) { "Texture tracking details" }
        if (longFormat) {
            TaggedLog.l("${StringDecoder.decode(142, "")}${trackedContexts.size}")
            Thread.sleep(2)
        }

        synchronized(StatsLock) {
            var index = 0
            for ((context, contextData) in trackedContexts.entries) {
                if (longFormat) {
                    TaggedLog.l("${StringDecoder.decode(767, "")}$index${StringDecoder.decode(-82, "")}$context${StringDecoder.decode(5, "")}${contextTags[context] ?: StringDecoder.decode(627, "")}${StringDecoder.decode(6, "")}${contextData.values.map { it.size }.sum()}${StringDecoder.decode(5, "")}${contextData.size}")
                    Thread.sleep(2)
                }
                index++

                TaggedLog.d(this) { "Context $context : ${contextData.size} textures" }
                for ((name, data) in contextData.entries) {
                    TaggedLog.d(this) { "Texture $name : $data" }
                }
            }
        }
    }

    /**
     * The rate is computed the same way as in reportMetrics, but the baseline is never moved, so
     * later reports are unaffected.
     */
    fun statsSummary(): String {
        val now = System.nanoTime() / 1000000
        synchronized(StatsLock) {
            val created = activeCount - active
            val elapsed = Math.max(1L, now - time)
            val rate = created * 1000 / elapsed
            return "${StringCipher.decode("", 3)}$totalSize${StringCipher.decode("", 155)}${trackedContexts.size}${StringCipher.decode("", 3)}$totalEntries${StringCipher.decode(EncodedStrings.SUMMARY_TEXT, 27)}$peakCount${StringCipher.decode("", 38)}$peakTotal${StringCipher.decode("", 1431)}$activeCount${StringCipher.decode("", 153)}$rate"
        }
    }

    fun recordRelease(name: Int) {
        val ctx = getCurrentContext()!!
        synchronized(StatsLock) {
            // An unknown context or a name not tracked in it throws IllegalStateException before
            // anything changes.
            if (!trackedContexts.containsKey(ctx)) throw IllegalStateException(StringDecoder.decode(18, ""))

            if (!trackedContexts[ctx]!!.containsKey(name)) throw IllegalStateException("${StringDecoder.decode(4, "")}${String.format(StringDecoder.decode(100, ""), ctx)}.$name${StringDecoder.decode(6, "")}${trackedContexts[ctx]!!.keys.joinToString("")})")

            val data = trackedContexts[ctx]!!.remove(name)!!
            // Only the live count and size go down; activeCount and the peaks stay as they are.
            totalEntries--
            totalSize -= data.size
            reportMetrics(false)
        }
    }

    private object StatsLock
}
