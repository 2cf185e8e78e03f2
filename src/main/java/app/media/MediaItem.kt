package app.media

/** The failure of a track's load; the sources give it no members. */
interface MediaItem
