/*
 * Groups one codec test: type, frames, encode config, and decoder and encoder counts.
 */
package app.codec

data class CodecTestCase(
    val type: CodecType,
    val testFrames: List<TestFrame>,
    val params: VideoEncodeConfig,
    val decoderCount: Int,
    val encoderCount: Int,
)
