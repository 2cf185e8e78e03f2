package app.muxer

import android.media.MediaCodec
import android.media.MediaFormat

/** A codec call that failed: starting the codec, or configuring it with a format and flags. */
sealed class CodecError {
    abstract val codec: MediaCodec
    abstract val cause: Exception

    class StartError(override val codec: MediaCodec, override val cause: Exception) : CodecError()

    class ConfigureError(
        override val codec: MediaCodec,
        val format: MediaFormat,
        val flags: Int,
        override val cause: Exception
    ) : CodecError()

    object CodecErrorFactory {
        fun createStartError(codec: MediaCodec, cause: Exception): CodecError = StartError(codec, cause)

        fun createConfigureError(codec: MediaCodec, format: MediaFormat, flags: Int, cause: Exception): CodecError =
            ConfigureError(codec, format, flags, cause)
    }
}
