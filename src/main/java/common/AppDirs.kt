package common

import android.content.Context
import java.io.File

/** The app's own folders. */
object AppDirs {
    /** The folder that imported font files are copied to. */
    @JvmStatic
    fun fontDir(context: Context): File = File(context.filesDir, "fonts").apply { mkdirs() }
}
