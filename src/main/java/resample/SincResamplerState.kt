/*
 * Holds a resampler's mutable counters, ratio, index, coefficient table and working arrays in one
 * data class that implements StateHolder, whose deepCopy gives an independent snapshot.
 */
package resample

/**
 * All fields default to zero; coeffs and buffer start null, while leftCalc and rightCalc start as
 * 128-element zeroed arrays. Plain copy() would share these arrays.
 */
data class SincResamplerState(
    var sincMagicMarker: Int = 0,

    var channels: Int = 0,

    var inCount: Long = 0,
    var inUsed: Long = 0,

    var outCount: Long = 0,
    var outGen: Long = 0,

    var coeffHalfLen: Int = 0,
    var indexInc: Int = 0,

    var srcRatio: Double = 0.0,
    var inputIndex: Double = 0.0,

    var coeffs: FloatArray? = null,

    var bCurrent: Int = 0,
    var bEnd: Int = 0,
    var bRealEnd: Int = 0,
    var bLen: Int = 0,

    var leftCalc: DoubleArray = DoubleArray(128),
    var rightCalc: DoubleArray = DoubleArray(128),

    var buffer: FloatArray? = null,
) : StateHolder {
    // Arrays are copied so the new state shares no buffers with this one.
    override fun deepCopy(): SincResamplerState =
        copy(
            coeffs = coeffs?.copyOf(),
            leftCalc = leftCalc.copyOf(),
            rightCalc = rightCalc.copyOf(),
            buffer = buffer?.copyOf(),
        )
}
