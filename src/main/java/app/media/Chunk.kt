package app.media

/** The failure of opening a media source's sink; the sources give it no members. */
interface Chunk
