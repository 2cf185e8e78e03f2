package com.prinovo.app.motion.activities.mediabrowser

/** What a browser list shows: everything (grouped at the top level), or the items of one bucket, genre, artist or album. */
enum class MediaBrowserType {
    ALL,
    BUCKET,
    GENRE,
    ARTIST,
    ALBUM
}
