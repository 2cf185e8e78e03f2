package audio.format

import com.google.android.exoplayer2.C

/** The PCM sample encodings, each with its byte width in [numberOfBytes]. */
enum class PcmBytes {
    PCM_8BIT,
    PCM_16BIT,
    PCM_24BIT,
    PCM_32BIT,
    PCM_FLOAT;

    companion object {
        /** The encoding of an ExoPlayer PCM encoding constant (C.ENCODING_PCM_*). */
        fun fromPcmEncoding(pcmEncoding: Int): PcmBytes = when (pcmEncoding) {
            C.ENCODING_PCM_8BIT -> PCM_8BIT
            C.ENCODING_PCM_16BIT -> PCM_16BIT
            C.ENCODING_PCM_24BIT -> PCM_24BIT
            C.ENCODING_PCM_32BIT -> PCM_32BIT
            C.ENCODING_PCM_FLOAT -> PCM_FLOAT
            else -> throw IllegalArgumentException("Unsupported PCM encoding: $pcmEncoding")
        }
    }
}
