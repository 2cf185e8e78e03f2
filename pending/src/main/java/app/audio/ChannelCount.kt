package app.audio

@JvmInline
internal value class ChannelCount(val value: Int) {
    /**
     * Zero or negative counts reach requirePositive here, including values built through
     * Int.channelCount.
     */
    init {
        Validators.PositiveChecks.requirePositive(value, "channel count")
    }
}
