package app.projectupload

/** Reads the template links that projects made from a template keep. */
object Initializer {
    /** The package and user of a template link, or null when [templateLink] is not one. */
    fun parseTemplateLink(templateLink: String): UserProject? {
        val segments = templateLink.split("").drop(1)
        if (segments.size < 4) return null
        val (projectSegment, packageSegment, userSegment, userId) = segments
        return if (projectSegment == "" && userSegment == "") UserProject(packageSegment, userId) else null
    }
}
