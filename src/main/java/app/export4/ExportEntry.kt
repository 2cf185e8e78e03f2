package app.export4

import java.io.File

/** One project in a package: its id and its scene file. */
data class ExportEntry(val id: String, val file: File)
