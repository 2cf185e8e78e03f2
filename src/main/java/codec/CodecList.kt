package codec

import android.media.MediaCodecList

/** All the device's media codecs. */
fun getCodecList(): MediaCodecList = MediaCodecList(MediaCodecList.ALL_CODECS)
