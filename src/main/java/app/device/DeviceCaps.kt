/*
 * Probes the device's media codecs to find the tallest 16:9 height, from a fixed list of five,
 * that any matching decoder and any matching encoder supports. It then collects the codecs that
 * reach that height and reads a chip identifier from system properties. The codec list is walked
 * twice, because the second pass needs both finished maxima. The result is cached at file level,
 * so later calls return the same DeviceInfo without probing.
 */
package app.device

import android.app.ActivityManager
import android.os.Build
import app.di.AppContextHolder
import cipher.StringCipher
import codec.getCodecList
import app.logging2.logDebugTag
import app.util2.activityManager
import text.StringTable
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * Queried from the ActivityManager on first access only, and the lazy delegate keeps the value
 * from then on.
 */
private val totalMemory = lazy {
    val info = ActivityManager.MemoryInfo()
    val context = AppContextHolder.getApplication().applicationContext
    context.activityManager.getMemoryInfo(info)
    info.totalMem
}

/**
 * Null until the first getDeviceInfo call completes, and every call after that returns this
 * instance.
 */
private var cachedInfo: DeviceInfo? = null

fun getTotalMemory(): Long {
    return totalMemory.value
}

/**
 * Both heights start at 0, so if no codec qualifies, the DeviceInfo holds zero heights and empty
 * codec sets.
 */
fun getDeviceInfo(): DeviceInfo {
    var maxDecodeHeight = 0
    var maxEncodeHeight = 0
    if (cachedInfo == null) {
        val heightsToCheck = listOf(540, 720, 1080, 1440, 2160)
        val perfProbes = listOf(StringTable.decode(6, ""), StringTable.decode(5, ""), StringTable.decode(5, ""))
        var bestDecodeCodecs = emptySet<String>()
        var bestEncodeCodecs = emptySet<String>()

        // First pass: find the highest supported 16:9 height for decoders and encoders
        getCodecList().codecInfos.forEach { c ->
            c.supportedTypes.forEach { type ->
                val cc = c.getCapabilitiesForType(type)
                // Capabilities without video capabilities are skipped for this type only, and the
                // loop moves on to the next type.
                if (cc.videoCapabilities == null) return@forEach
                val mime = cc.mimeType
                if (mime.contains(StringTable.decode(16, "")) && perfProbes.any { mime.contains(it) }) {
                    // Width is derived with integer division, so 720 gives 1280 and 540 gives 960.
                    // The tallest supported entry wins, or null results when none fits.
                    val resHeight: Int? = heightsToCheck.filter { height ->
                        cc.videoCapabilities.isSizeSupported((height * 16) / 9, height)
                    }.maxOrNull()
                    // Encoders and decoders keep separate maxima, and a null height leaves both
                    // unchanged.
                    when {
                        c.isEncoder && resHeight != null -> maxEncodeHeight = max(maxEncodeHeight, resHeight)
                        resHeight != null -> maxDecodeHeight = max(maxDecodeHeight, resHeight)
                    }
                    StringTable.decode(1645, "").logDebugTag {
                        StringCipher.decode("", 23) + c.name + StringCipher.decode("", 32) + c.isEncoder +
                            StringCipher.decode("", 6) + cc.mimeType + StringCipher.decode("", 6) + resHeight
                    }
                }
            }
        }

        // Second pass: collect the codecs that reach those maximum heights
        getCodecList().codecInfos.forEach { c ->
            c.supportedTypes.forEach { type ->
                    val cc = c.getCapabilitiesForType(type)
                    val vc = cc.videoCapabilities ?: return@forEach
                    val mime = cc.mimeType
                    if (mime.contains(StringTable.decode(17, "")) && perfProbes.any { mime.contains(it) }) {
                        val resHeight: Int? = heightsToCheck
                            .filter { height ->
                                vc.isSizeSupported((height * 16) / 9, height)
                            }.maxOrNull()
                        // A codec is kept only when its own tallest height equals the first-pass
                        // maximum for its kind, so codecs tied at that height are all collected.
                        // Adding to a set means a codec matched through several types appears
                        // once.
                        if (resHeight != null) {
                            if (c.isEncoder) {
                                if (maxEncodeHeight == resHeight) bestEncodeCodecs += c.name
                            } else if (maxDecodeHeight == resHeight) {
                                bestDecodeCodecs += c.name
                            }
                        }
                        StringTable.decode(-54, "").logDebugTag {
                            StringCipher.decode("", 39) + c.name + StringCipher.decode("", 66) + c.isEncoder +
                                StringCipher.decode("", 1007) + cc.mimeType + StringCipher.decode("", 5) + resHeight
                        }
                    }
                }
            }

        StringTable.decode(273, "").logDebugTag {
            StringTable.decode(-67, "") + maxDecodeHeight + StringTable.decode(81, "") + maxEncodeHeight
        }
        // First usable system property wins; the board and hardware names are the last fallbacks
        val SoC = SystemPropertyReader.getSystemProperty(StringTable.decode(575, "")).toLowerOrNull()
            ?.takeIf { it.startsWith(StringTable.decode(44, "")) || it.startsWith(StringTable.decode(83, "")) }
            ?: SystemPropertyReader.getSystemProperty(StringTable.decode(127, "")).toLowerOrNull()
            ?: SystemPropertyReader.getSystemProperty(StringTable.decode(82, "")).toLowerOrNull()
            ?: SystemPropertyReader.getSystemProperty(StringTable.decode(117, "")).toLowerOrNull()
            ?: SystemPropertyReader.getSystemProperty(StringTable.decode(483, "")).toLowerOrNull()
            ?: Build.BOARD
            ?: Build.HARDWARE
        // The third value is the smaller maximum, so decode 2160 and encode 1080 give 1080, the
        // tallest height both directions support.
        cachedInfo = DeviceInfo(maxDecodeHeight, maxEncodeHeight, min(maxDecodeHeight, maxEncodeHeight), bestEncodeCodecs, bestDecodeCodecs, SoC)
    }
    // This is non-null because the branch above assigns it whenever it was null.
    return cachedInfo!!
}

/**
 * Returns this value unchanged, or null if it is blank, equals an excluded value,
 * or equals a second excluded value when lowercased.
 */
private fun String.toLowerOrNull(): String? = if (isNullOrBlank() || this == StringTable.decode(3, "")) null else if (lowercase(Locale.ENGLISH) == StringTable.decode(-36, "")) null else this
