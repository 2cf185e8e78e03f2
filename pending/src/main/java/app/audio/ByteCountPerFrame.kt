package app.audio

@JvmInline
internal value class ByteCountPerFrame(val value: Int) : Comparable<ByteCountPerFrame> {
    init {
        // Runs on every construction, so any ByteCountPerFrame that exists has passed
        // requirePositive.
        Validators.PositiveChecks.requirePositive(value, "byte count per frame")
    }

    override fun compareTo(other: ByteCountPerFrame): Int = value.compareTo(other.value)
}
