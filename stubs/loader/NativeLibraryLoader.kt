package loader

import android.content.Context

/**
 * Stand-in for the loader of the app's native libraries. The libraries loaded through it (the
 * vector-graphics renderer's, the GIF encoder's and, through libloader.AudioGraph, the script
 * engine's) are themselves stood in for on the JVM (com.prinovo.nanovg.NanoVGWrapper,
 * com.prinovo.giflib.GIFLibWrapper, com.eclipsesource.v8), so nothing is loaded: the loader keeps
 * the names it was asked for, each once.
 */
object NativeLibraryLoader {
    private val loaded = mutableSetOf<String>()

    @JvmStatic
    @Synchronized
    fun initialize(context: Context, library: String) {
        loaded.add(library)
    }
}
