/*
 * Reads typed values back out of a MediaFormat, wrapping raw integers in Hertz, ChannelCount and
 * Resolution. Integer reads use getInteger, which throws when the key is absent.
 */
package media2

import android.media.MediaFormat
import app.audio.AudioStream16BitProperties
import app.audio.ChannelCount
import app.audio.Hertz
import geometry.Resolution

internal fun MediaFormat.audioStreamProperties(): AudioStream16BitProperties =
    AudioStream16BitProperties(
        channelCount(),
        sampleRate()
    )

internal fun MediaFormat.size(): Resolution =
    Resolution(width(), height())

internal fun MediaFormat.width(): Int =
    getInteger(MediaFormat.KEY_WIDTH)

internal fun MediaFormat.height(): Int =
    getInteger(MediaFormat.KEY_HEIGHT)

internal fun MediaFormat.sampleRate(): Hertz =
    Hertz(getInteger(MediaFormat.KEY_SAMPLE_RATE))

internal fun MediaFormat.channelCount(): ChannelCount =
    ChannelCount(getInteger(MediaFormat.KEY_CHANNEL_COUNT))

/**
 * Unlike the integer readers, returns null when no mime key is set.
 */
internal fun MediaFormat.mime(): String? =
    getString(MediaFormat.KEY_MIME)
