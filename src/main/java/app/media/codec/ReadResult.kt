package app.media.codec

/** What one read of a track's sample reader gives: a sample's info, or the end of the stream. */
sealed class ReadResult : FormatHelperBase()
