package util.common

import kotlin.math.pow
import kotlin.math.roundToLong

/** Number helpers. */
object NumberUtils {
    /** [value] rounded half up to [decimals] places after the point. */
    fun roundToDecimals(value: Double, decimals: Int): Double {
        val factor = 10.0.pow(decimals)
        return (value * factor).roundToLong() / factor
    }
}
