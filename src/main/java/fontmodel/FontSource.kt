package fontmodel

/** Where a font family comes from: the fonts that come with the app, or a font file the user imported. */
sealed interface FontSource

/** The fonts that come with the app. */
object FontSourceDefault : FontSource

/** A font file the user imported; [family] names it (the file's name without its extension). */
data class FontSourceCustom(val family: String) : FontSource
