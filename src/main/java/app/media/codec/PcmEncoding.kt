package app.media.codec

import android.media.AudioFormat

/** Sample encodings of the PCM that audio decoders put out, with the platform's constant for each. */
enum class PcmEncoding(val androidEncoding: Int, val bytesPerSample: Int) {
    PCM_8BIT(AudioFormat.ENCODING_PCM_8BIT, 1),
    PCM_16BIT(AudioFormat.ENCODING_PCM_16BIT, 2),
    PCM_24BIT(AudioFormat.ENCODING_PCM_24BIT_PACKED, 3),
    PCM_FLOAT(AudioFormat.ENCODING_PCM_FLOAT, 4);

    companion object {
        /** The encoding for a platform constant; 16-bit when the format names none. */
        fun fromAndroidEncoding(encoding: Int?): PcmEncoding? =
            if (encoding == null) PCM_16BIT else entries.firstOrNull { it.androidEncoding == encoding }
    }
}
