package consent

/** A category of data use that the user allows or refuses in the privacy settings; each has a title and a description. */
enum class CategoryState {
    ANALYTICS,
    MARKETING,
    PERSONALIZATION
}
