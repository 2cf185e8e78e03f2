package media.probe

/** One audio file ([name] is its display name) found among the members of genre [id], [genreName]. */
internal data class GenreEntry(
    val name: String?,
    val id: Long,
    val genreName: String
)
