package app.codec

/** The kind of a codec test case; the sources name none of its values. */
enum class CodecType
