package audio.format

/** The PCM sample encodings, each with its byte width in [numberOfBytes]. */
enum class PcmBytes {
    PCM_8BIT,
    PCM_16BIT,
    PCM_24BIT,
    PCM_32BIT,
    PCM_FLOAT,
}
