package app.sound

/**
 * Only the microsecond value carries over to decoder time.
 */
private fun AudioTime.asDecoderTime(): DecoderTime = DecoderTime(inMicroseconds = inMicroseconds)

// Reinterprets the same range in the decoder time system without copying it
@Suppress("UNCHECKED_CAST")
private fun AudioTimeRange.toDecoderTimeRange(): DecoderTimeRange {
    return this as DecoderTimeRange
}
