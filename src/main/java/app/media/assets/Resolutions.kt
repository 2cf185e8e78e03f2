package app.media.assets

/** The video resolutions that a project or an export may take, named by their shorter side. */
object Resolutions {
    enum class ChoiceType(val labelRes: Int, val detail: String? = null) {
        P2160(2160, "4K"),
        P1440(1440, "2K"),
        P1080(1080, "Full HD"),
        P720(720, "HD"),
        SD_HIGH(540),
        SD_MEDIUM(480),
        SD_LOW(360),
        SD_LOWEST(240);

        /** The shorter side, in pixels. */
        fun resolution(): Int = labelRes
    }
}

typealias ChoiceType = Resolutions.ChoiceType
