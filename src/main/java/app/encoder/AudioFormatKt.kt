/*
 * Turns AudioParams into an audio MediaFormat by handing the AAC mime string, bit rate and stream
 * properties to createAudioFormat.
 */
package app.encoder

import android.media.MediaFormat
import media2.createAudioFormat

fun AudioParams.toMediaFormat(): MediaFormat =
    when (mime) {
        AudioMime.AAC -> createAudioFormat(
            mime.mimeString(),
            bitRate,
            streamProperties
        )
    }
