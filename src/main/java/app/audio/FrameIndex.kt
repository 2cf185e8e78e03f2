package app.audio

/** The index of an audio frame in a stream; a count of frames moves it on. */
@JvmInline
value class FrameIndex(val value: Long) : Comparable<FrameIndex> {
    internal operator fun plus(count: AudioFrameCount): FrameIndex = FrameIndex(value + count.value)

    override fun compareTo(other: FrameIndex): Int = value.compareTo(other.value)
}
