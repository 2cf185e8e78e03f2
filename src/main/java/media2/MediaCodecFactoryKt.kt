/*
 * Wraps MediaCodec start and configure calls so that platform exceptions come back as LoadState
 * failures carrying a CodecError instead of being thrown, and builds MediaFormat objects from
 * optional settings. configureCodec delegates to configureCodecWithSurface with a fixed null
 * surface and encode flag. createAudioFormat and createVideoFormat both route through buildFormat,
 * each filling only its own set of keys. MediaCodec requires configure before start.
 */
package media2

import android.media.MediaCodec
import android.media.MediaCodec.CodecException
import android.media.MediaCodec.CryptoException
import android.media.MediaCrypto
import android.media.MediaFormat
import android.view.Surface
import app.audio.AudioStream16BitProperties
import app.audio.ChannelCount
import app.audio.Hertz
import app.muxer.CodecError
import state.LoadState

/**
 * Only CodecException is turned into a Failure; any other exception from start, such as
 * IllegalStateException when the codec was never configured, still reaches the caller.
 */
internal fun MediaCodec.startCodec(): LoadState<CodecError, MediaCodec> =
    try {
        start()
        LoadState.LoadSuccess(this)
    } catch (e: CodecException) {
        LoadState.Failure(CodecError.CodecErrorFactory.createStartError(this, e))
    }

/**
 * Always configures as an encoder with no surface, so callers needing a surface or other flags
 * must call configureCodecWithSurface directly.
 */
internal fun MediaCodec.configureCodec(
    format: MediaFormat,
    crypto: MediaCrypto?
): LoadState<CodecError, MediaCodec> =
    configureCodecWithSurface(
        format = format,
        surface = null,
        crypto = crypto,
        flags = MediaCodec.CONFIGURE_FLAG_ENCODE
    )

internal fun MediaCodec.configureCodecWithSurface(
    format: MediaFormat,
    surface: Surface?,
    crypto: MediaCrypto?,
    flags: Int
): LoadState<CodecError, MediaCodec> =
    try {
        configure(format, surface, crypto, flags)
        LoadState.LoadSuccess(this)
    } catch (e: CryptoException) {
        LoadState.Failure(
            CodecError.CodecErrorFactory.createConfigureError(
                this,
                format,
                flags,
                e
            )
        )
    } catch (e: CodecException) {
        LoadState.Failure(
            CodecError.CodecErrorFactory.createConfigureError(
                this,
                format,
                flags,
                e
            )
        )
    }

/**
 * A null argument leaves its key absent rather than setting a default, so readers of the format
 * must not assume every key exists.
 */
internal fun buildFormat(
    mime: String? = null,
    bitRate: Int? = null,
    width: Int? = null,
    height: Int? = null,
    iframeInterval: Int? = null,
    frameRate: Float? = null,
    colorFormat: Int? = null,
    sampleRate: Hertz? = null,
    channelCount: ChannelCount? = null
): MediaFormat =
    MediaFormat()
        .apply {
            mime?.also {
                setString(MediaFormat.KEY_MIME, it)
            }
            bitRate?.also {
                setInteger(MediaFormat.KEY_BIT_RATE, bitRate)
            }
            width?.also {
                setInteger(MediaFormat.KEY_WIDTH, width)
            }
            height?.also {
                setInteger(MediaFormat.KEY_HEIGHT, height)
            }
            iframeInterval?.also {
                setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iframeInterval)
            }
            frameRate?.also {
                setFloat(MediaFormat.KEY_FRAME_RATE, frameRate)
            }
            colorFormat?.also {
                setInteger(MediaFormat.KEY_COLOR_FORMAT, it)
            }
            sampleRate?.also {
                // Hertz and ChannelCount are unwrapped to their Int value, the form MediaFormat
                // stores.
                setInteger(MediaFormat.KEY_SAMPLE_RATE, it.value)
            }
            channelCount?.also {
                setInteger(MediaFormat.KEY_CHANNEL_COUNT, it.value)
            }
        }

/**
 * Sets mime, bit rate, sample rate and channel count only; the width, height and other video keys
 * stay absent.
 */
internal fun createAudioFormat(
    mime: String,
    bitRate: Int,
    streamProperties: AudioStream16BitProperties
): MediaFormat =
    buildFormat(
        mime = mime,
        bitRate = bitRate,
        sampleRate = streamProperties.sampleRate,
        channelCount = streamProperties.channelCount
    )

/**
 * The audio keys stay absent, and colorFormat is stored as given without checking it against the
 * codec.
 */
internal fun createVideoFormat(
    mime: String,
    bitRate: Int,
    width: Int,
    height: Int,
    iframeInterval: Int,
    frameRate: Float,
    colorFormat: Int
): MediaFormat =
    buildFormat(
        mime = mime,
        bitRate = bitRate,
        width = width,
        height = height,
        iframeInterval = iframeInterval,
        frameRate = frameRate,
        colorFormat = colorFormat
    )
