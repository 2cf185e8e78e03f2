/*
 * Holds one resolution tier's five bitrate values, from lowest to highest quality.
 */
package app.export6

internal data class BitrateTier(
    val resolution: Int,
    val minQuality: Double,
    val lowQuality: Double,
    val recommendedQuality: Double,
    val highQuality: Double,
    val maxQuality: Double
)
