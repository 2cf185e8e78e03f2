package util.common

import kotlin.math.pow
import kotlin.math.round

/**
 * Scales by 10^decimals, rounds with ties to even, then scales back.
 */
fun Double.roundToDecimals(decimals: Int): Double {
    val multiplier = 10.0.pow(decimals)
    return round(this * multiplier) / 10.0.pow(decimals)
}
