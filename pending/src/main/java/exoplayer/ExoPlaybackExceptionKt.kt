package exoplayer

import com.google.android.exoplayer2.ExoPlaybackException
import media.ExportSettings

// The renderer's format support is kept in the lowest three bits.
internal fun ExoPlaybackException.toDecoderSupport(): ExportSettings =
    when (val support = rendererFormatSupport and 0b111) {
        // A masked value of 0 throws with this exception as cause. Values 1 to 3 are unsupported,
        // 4 is loaded, and 5 to 7 fail.
        0 -> throw IllegalStateException("Trying to initialized a decoder with a wrong format type", this)
        1, 2, 3 -> ExportSettings.UnsupportedFormatException(this)
        4 -> ExportSettings.LoadedState(this)
        else -> error("Unexpected format support value: $support")
    }
