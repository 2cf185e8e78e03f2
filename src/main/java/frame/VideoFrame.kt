package frame

/** The failure of a video track's load; the sources give it no members. */
interface VideoFrame
