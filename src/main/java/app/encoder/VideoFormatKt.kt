/*
 * Builds a Surface-input video MediaFormat by passing the size, bit rate, key-frame interval and
 * frame rate from VideoParams to createVideoFormat.
 */
package app.encoder

import android.media.MediaFormat
import geometry.toVideoSize

fun VideoParams.toMediaFormat(): MediaFormat =
	media2.createVideoFormat(
		when (mime) {
			VideoMime.AVC -> ""
			VideoMime.H265 -> ""
		},
		bitRate,
		dimensions.toVideoSize().width,
		dimensions.toVideoSize().height,
		iframeInterval,
		frameRate,
		android.media.MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
	)
