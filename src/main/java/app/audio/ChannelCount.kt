package app.audio

import app.validation.requirePositive

@JvmInline
value class ChannelCount(val value: Int) {
    /**
     * Zero or negative counts reach requirePositive here, including values built through
     * Int.channelCount.
     */
    init {
        requirePositive(value, "channel count")
    }

    companion object {
        /** A channel count from a plain number, checked positive. */
        fun validateChannelCount(value: Int): ChannelCount = ChannelCount(value)
    }
}
