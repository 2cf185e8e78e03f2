package app.imaging

/** A count of bytes. */
@JvmInline
value class Bytes(val count: Int)
