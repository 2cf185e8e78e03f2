// Stand-in for the native-library loader that loads a library and tells a listener how it went.
// The one library loaded through it, the script engine's, is itself stood in for on the JVM
// (com.eclipsesource.v8 runs scripts in Rhino), so it hands the name on to the app's loader
// stand-in (loader.NativeLibraryLoader), which loads nothing, and reports the load as done.
package libloader

import android.content.Context
import loader.NativeLibraryLoader

object AudioGraph {
    interface Listener {
        fun onSuccess()
        fun onError(error: Throwable?)
    }

    fun load(context: Context, library: String, listener: Listener) {
        try {
            NativeLibraryLoader.initialize(context, library)
        } catch (error: Throwable) {
            listener.onError(error)
            return
        }
        listener.onSuccess()
    }
}
