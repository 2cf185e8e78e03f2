package fontmodel

import java.io.File

/** One weight and slope of a font family; [file] holds it for an imported family. */
data class FontVariant(val weight: Int, val italic: Boolean, val file: File? = null)
