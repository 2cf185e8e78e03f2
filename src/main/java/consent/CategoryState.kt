package consent

/**
 * A category of data use that the user allows or refuses in the privacy settings; each has a title and a description.
 * [NECESSARY] is always allowed; the trackers that the privacy library registers fall under [ANALYTICS] or [TRACKING].
 */
enum class CategoryState {
    NECESSARY,
    ANALYTICS,
    TRACKING,
    MARKETING,
    PERSONALIZATION
}
