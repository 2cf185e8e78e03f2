package app.imaging

/** A number of bytes, such as the distance between two [ByteIndex]es. */
@JvmInline
value class ByteCount(val value: Int)
