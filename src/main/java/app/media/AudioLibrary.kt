package app.media

/** The failure of a media source's audio load or of its sink; the sources give it no members. */
interface AudioLibrary
