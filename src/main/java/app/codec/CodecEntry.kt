package app.codec

/** A codec as the codec test lists it, by its name. */
data class CodecEntry(val name: String)
