package app.thumbnail

/** Guards the decoder's index of cached frames. */
internal object CacheLock
