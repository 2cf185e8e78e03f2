package app.codec

import java.nio.ByteBuffer

/** One frame that an encoder handed out: its bytes, where they lie in [data], and its time. */
data class EncodedFrame(
    val data: ByteBuffer,
    val offset: Int,
    val size: Int,
    val presentationTimeUs: Long,
)
