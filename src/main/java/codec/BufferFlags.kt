/*
 * Tests MediaCodec buffer flags for the codec-config and end-of-stream bits with bitwise masks.
 */
package codec

import android.media.MediaCodec

fun MediaCodec.BufferInfo.isConfigBuffer(): Boolean = (flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0

fun MediaCodec.BufferInfo.isEOS(): Boolean = (flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0
