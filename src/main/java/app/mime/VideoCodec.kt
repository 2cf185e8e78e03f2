package app.mime

/** The supported video codecs. */
enum class VideoCodec {
    AVC,

    H265,
    ;

    companion object {
        /** The [VideoCodec] that is used by default. */
        val default = AVC
    }
}
