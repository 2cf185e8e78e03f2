package media.probe

/** The kind of a media item: a picture, a clip, a sound, or anything else (folders, albums). */
enum class MediaType {
    IMAGE,
    VIDEO,
    AUDIO,
    OTHER;

    companion object {
        /** The kinds a media list shows unless told otherwise. */
        fun defaultTypes(): Set<MediaType> = setOf(IMAGE, VIDEO)
    }
}
