package app.video

/** What went wrong in a video texture's render; the sources give it no members. */
interface VideoRenderError
