/*
 * Maps a frame's pixel count, frame rate and export settings to a target video bitrate.
 * computeBitrate takes the first resolution tier the frame fits and turns the settings' bitrate
 * percentage into a 0–1 quality. It hands one of four quality bands to interpolateBitrate, which
 * blends the band's two tier values and scales the result by frame rate and codec. The value comes
 * back multiplied by 1024 × 1024 as a rounded Int.
 */
package app.export6

import com.prinovo.app.motion.persist.PersistSettings.VideoCodec
import kotlin.math.roundToInt

object BitrateCalculator {
    /**
     * Order matters because the lookup takes the first match: tiers must stay in descending
     * resolution, with the 0 tier last so any non-negative frame size finds one.
     */
    private val tiers = arrayListOf(
        BitrateTier(2160, 8.0, 32.0, 40.0, 64.0, 80.0),     // 4K
        BitrateTier(1440, 4.0, 14.0, 16.0, 24.0, 32.0),     // 2K
        BitrateTier(1080, 1.0, 6.0, 8.0, 12.0, 25.0),       // 1080p
        BitrateTier(720, 0.75, 4.0, 5.0, 8.0, 16.0),        // 720p
        BitrateTier(540, 0.5, 3.0, 3.5, 5.0, 8.0),          // 540p
        BitrateTier(480, 0.4, 2.0, 2.5, 3.0, 4.0),          // 480p
        BitrateTier(360, 0.3, 0.75, 1.0, 1.25, 2.5),        // 360p
        BitrateTier(270, 0.2, 0.6, 0.75, 1.0, 2.0),         // 270p
        BitrateTier(180, 0.1, 0.4, 0.5, 0.6, 1.5),          // 180p
        BitrateTier(0, 0.1, 0.4, 0.5, 0.6, 1.5)             // below
    )

    /** The tiers, highest resolution first. */
    internal fun values(): List<BitrateTier> = tiers

    @JvmStatic
    fun computeBitrate(frameSize: Int, frameRate: Int, videoExportInfo: ExportParams2): Int {
        // First tier whose 16:9 pixel count, less 5%, fits within the frame size
        val mode = tiers.first { frameSize >= it.resolution * (it.resolution * 16 / 9) * 95 / 100 }
        val quality = videoExportInfo.bitrate / 100.0
        // Example: a 1920×1080 frame has 2073600 pixels and passes the 1080 tier, whose threshold
        // is 1969920. A bitrate of 60 gives quality 0.6, which falls in the third band. That gives
        // 8 + 4 × 1/3 ≈ 9.33, and at 30 fps without HEVC the result becomes 9786709.
        val recFactor = when {
            quality < 0.2 -> interpolateBitrate(0.0, 0.2, mode.minQuality, mode.lowQuality, quality, frameRate, videoExportInfo.codec)
            quality < 0.5 -> interpolateBitrate(0.2, 0.5, mode.lowQuality, mode.recommendedQuality, quality, frameRate, videoExportInfo.codec)
            quality < 0.8 -> interpolateBitrate(0.5, 0.8, mode.recommendedQuality, mode.highQuality, quality, frameRate, videoExportInfo.codec)
            else -> interpolateBitrate(0.8, 1.0, mode.highQuality, mode.maxQuality, quality, frameRate, videoExportInfo.codec)
        }

        return recFactor
    }

    private fun interpolateBitrate(
        minQ: Double, maxQ: Double,
        minBitrate: Double, maxBitrate: Double,
        quality: Double,
        frameRate: Int,
        codec: VideoCodec
    ): Int {
        // Clamps t to 0..1, so a quality above 1.0 yields the band's top value and a negative one
        // its bottom value.
        val t = when {
            quality <= minQ -> 0.0
            quality >= maxQ -> 1.0
            else -> (quality - minQ) / (maxQ - minQ)
        }
        val interpolated = minBitrate + (maxBitrate - minBitrate) * t

        // Adjust bitrate based on frame rate
        val frameRateFactor = when {
            frameRate >= 40 -> 1.5
            frameRate > 15 -> 1.0 // Base case
            frameRate >= 10 -> 0.75
            else -> 0.5
        }

// Combine the base bitrate with the frame rate factor
        val finalBitrate = (interpolated * frameRateFactor).let v@{
            if(codec == VideoCodec.HEVC ) return@v it*0.5
            return@v it
        }

        return (finalBitrate * 1024 * 1024).roundToInt()
    }
}
