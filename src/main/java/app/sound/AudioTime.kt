package app.sound

/** A time on the audio timeline, in microseconds. */
data class AudioTime(val inMicroseconds: Long)

/** A time in a decoder's own time system, in microseconds. */
data class DecoderTime(val inMicroseconds: Long)

/** A range on the audio timeline; the sources give it no members. */
interface AudioTimeRange

/** The same range in a decoder's time system; the sources give it no members. */
interface DecoderTimeRange
