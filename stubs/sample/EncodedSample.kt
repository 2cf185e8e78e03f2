package sample

import android.content.Context

/**
 * Stand-in for the loader of the app's native libraries. The one library loaded through it, the
 * vector-graphics renderer, is itself stood in for on the JVM (com.prinovo.nanovg.NanoVGWrapper),
 * so nothing is loaded: the loader keeps the names it was asked for, each once.
 */
object EncodedSample {
    private val loaded = mutableSetOf<String>()

    @JvmStatic
    @Synchronized
    fun initialize(context: Context, library: String) {
        loaded.add(library)
    }
}
