package app.media

import android.media.MediaCodecList

/** The device's video encoders. */
object DeviceCodecs {
    /** One video encoder and the largest shorter side that it encodes. */
    data class Profile(val name: String, val mimeType: String, val maxSize: Int)

    fun profiles(): List<Profile> = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos
        .filter { it.isEncoder }
        .flatMap { info ->
            info.supportedTypes.filter { it.startsWith("video/") }.map { type ->
                val caps = info.getCapabilitiesForType(type).videoCapabilities
                Profile(info.name, type, minOf(caps.supportedWidths.upper, caps.supportedHeights.upper))
            }
        }
}
