package app.export4

import java.io.File
import java.io.FileFilter

/** Accepts the project directory's scene files (see [isValidFile]). */
class SceneFileFilter : FileFilter {
    override fun accept(file: File): Boolean = isValidFile(file)
}
