/*
 * Adds typed readers and one writer to Android MediaFormat and MediaExtractor, plus a shared
 * regular-codec list that is null if building it throws IOException. Most readers call containsKey
 * with a decoded key, then getInteger or getString, and otherwise return null or 0; some also
 * catch IOException and return that same fallback. Apart from codecList no state is kept, so the
 * helpers can be called in any order.
 */
package app.media.codec

import android.media.MediaCodecList
import android.media.MediaExtractor
import android.media.MediaFormat
import com.prinovo.mediacore.extractor.MediaExtractorExtKt.IOException
import text.StringTable
import util.StringDecoder

/** The regular codec list, or null if it could not be created. */
val codecList: MediaCodecList? = try { MediaCodecList(MediaCodecList.REGULAR_CODECS) } catch (e: IOException) { null }

/**
 * @return Int? null if not present
 */
internal fun MediaFormat.getMaxInputSize(): Int? =
    if (containsKey(StringDecoder.decode(StringDecoder.seed().let { if (it * 3 % it == 0) "" else StringDecoder.decode("", 110) }, 2135)))
        /**
         * Runs only after the containsKey check passed, so an absent entry gives null instead of
         * reaching the getter.
         */
        getInteger(StringDecoder.decode(StringDecoder.seed().let { if (it * 2 % it == 0) "" else StringDecoder.decode("", 2) }, 999))
    else null


fun MediaFormat.getLanguage() =
    if (containsKey(StringDecoder.decode(StringDecoder.seed().let { if (it * 3 % it == 0) "" else StringDecoder.decode("", 92) }, 99)))
        getString(StringDecoder.decode(StringDecoder.seed().let { if (it * 3 % it == 0) "" else StringDecoder.decode("", 40) }, 53))
    else null


fun MediaFormat.checkFormat() {
}

/**
 * Reading yields null when the key is absent; assigning null stores a null string, and any other
 * value is stored with setInteger.
 */
var MediaFormat.pcmEncoding: Int?
    get() = if (containsKey(StringTable.decode(7, StringTable.seed().let { if (it * 4 % it == 0) "" else StringTable.decode(22, "") })))
        getInteger(StringTable.decode(5, StringTable.seed().let { if (it * 2 % it == 0) "" else StringTable.decode(38, "") }))
    else null
    set(value) {
        if (value == null) setString(StringTable.decode(-37, StringTable.seed().let { if (it * 2 % it == 0) "" else StringDecoder.decode("", 64) }), null)
        else setInteger(StringTable.decode(86, StringTable.seed().let { if (it * 2 % it != 0) StringDecoder.decode("", 32) else "" }), value)
    }


val MediaExtractor.trackFormats: List<MediaFormat>
    /**
     * Builds a new list on each access, one format per track index; with trackCount 3 it calls
     * getTrackFormat(0), (1) and (2), and with 0 tracks the list is empty.
     */
    inline get() = ArrayList<MediaFormat>().apply { repeat(trackCount) { add(getTrackFormat(it)) } }

/**
 * Null when the key is absent, unlike getSampleRate and getChannelCount, which return 0.
 */
fun MediaFormat.getAacProfile(): Int? =
    if (!containsKey(StringDecoder.decode(StringDecoder.seed().let { if (it * 3 % it == 0) "" else StringDecoder.decode("", 61) }, 105))) null
    else getInteger(StringDecoder.decode(StringDecoder.seed().let { if (it * 3 % it != 0) StringTable.decode(21, "") else "" }, 5))

/**
 * Both an absent key and an IOException give 0, so a stored 0 looks the same as a missing value.
 */
val MediaFormat.frameHeight: Int
    get() = try {
        if (containsKey(StringDecoder.decode(StringDecoder.seed().let { if (it * 4 % it != 0) StringTable.decode(84, "") else "" }, 4)))
            getInteger(StringDecoder.decode(StringDecoder.seed().let { if (it * 4 % it != 0) StringDecoder.decode("", 70) else "" }, 3))
        else 0
    } catch (e: IOException) { 0 }

/**
 * Unlike the other readers, no containsKey check comes first.
 */
val MediaFormat.mime: String?
    inline get() = getString(StringTable.decode(77, StringTable.seed().let { if (it * 3 % it == 0) "" else StringDecoder.decode("", 44) }))

/**
 * Null both for an absent key and for an IOException thrown during the check or the read.
 */
fun MediaFormat.getProfile(): Int? = try {
    if (!containsKey(StringDecoder.decode(StringDecoder.seed().let { if (it * 5 % it == 0) "" else StringTable.decode(105, "") }, 731))) null
    else getInteger(StringDecoder.decode(StringDecoder.seed().let { if (it * 2 % it != 0) StringDecoder.decode("", 30) else "" }, 60))
} catch (e: IOException) { null }

fun MediaFormat.getLevel(): Int? =
    if (!containsKey(StringDecoder.decode(StringDecoder.seed().let { if (it * 2 % it != 0) StringDecoder.decode("", 75) else "" }, 1089))) null
    else getInteger(StringDecoder.decode(StringDecoder.seed().let { if (it * 3 % it != 0) StringDecoder.decode("", 85) else "" }, 3))

fun MediaFormat.getBitRate(): Int? =
    if (!containsKey(StringDecoder.decode(StringDecoder.seed().let { if (it * 4 % it == 0) "" else StringTable.decode(43, "") }, 158))) null
    else getInteger(StringDecoder.decode(StringDecoder.seed().let { if (it * 4 % it == 0) "" else StringDecoder.decode("", 73) }, 118))

/**
 * An absent key gives 0 rather than null, and no exception is caught.
 */
fun MediaFormat
        .
        getSampleRate(): Int =
    if (!containsKey(StringDecoder.decode(StringDecoder.seed().let { if (it * 3 % it == 0) "" else StringTable.decode(46, "") }, 119))) 0
    else getInteger(StringDecoder.decode(StringDecoder.seed().let { if (it * 5 % it != 0) StringTable.decode(28, "") else "" }, 1281))

/**
 * Null for an absent key or when an IOException is thrown.
 */
val MediaFormat.rotation: Int?
    get() {
        return try {
            if (containsKey(StringDecoder.decode(StringDecoder.seed().let { if (it * 3 % it != 0) StringDecoder.decode("", 69) else "" }, 551)))
                getInteger(StringDecoder.decode(StringDecoder.seed().let { if (it * 3 % it != 0) StringTable.decode(84, "") else "" }, 5))
            else null
        } catch (e: IOException) { null }
    }

/**
 * Same guarded read as rotation, returning null on an absent key or IOException.
 */
val MediaFormat.colorFormat: Int?
    get() {
        return try {
            if (containsKey(StringDecoder.decode(StringDecoder.seed().let { if (it * 4 % it != 0) StringTable.decode(94, "") else "" }, 333)))
                getInteger(StringDecoder.decode(StringDecoder.seed().let { if (it * 3 % it != 0) StringTable.decode(62, "") else "" }, -17))
            else null
        } catch (e: IOException) { null }
    }

/**
 * Returns 0 for an absent key, so a format without the entry reports 0.
 */
fun MediaFormat.getChannelCount(): Int =
    if (!containsKey(StringTable.decode(89, StringTable.seed().let { if (it * 4 % it != 0) StringDecoder.decode("", 84) else "" }))) 0
    else getInteger(StringTable.decode(55, StringTable.seed().let { if (it * 4 % it == 0) "" else StringDecoder.decode("", 49) }))

/**
 * Same 0 fallback as getChannelCount, with no exception handling.
 */
fun MediaFormat.getFrameWidth(): Int =
    if (!containsKey(StringTable.decode(57, StringTable.seed().let { if (it * 3 % it != 0) StringDecoder.decode("", 38) else "" }))) 0
    else getInteger(StringTable.decode(68, StringTable.seed().let { if (it * 4 % it != 0) StringDecoder.decode("", 98) else "" }))
