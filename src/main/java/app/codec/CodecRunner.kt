package app.codec

/**
 * One run of the codec test: its [params] and the [codecs] that it opened. Its progress counts the
 * frames of [VideoEncodeConfig.durationFrames] and then up to [maxProgress] further steps.
 */
class CodecRunner(val params: VideoEncodeConfig, val codecs: List<CodecEntry>) {
    companion object {
        /** The steps that follow the frames in the test's progress (the count is chosen). */
        const val maxProgress = 100

        @JvmStatic
        fun getMaxProgress(): Int = maxProgress
    }
}
