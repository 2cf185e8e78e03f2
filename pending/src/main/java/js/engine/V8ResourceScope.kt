/*
 * Tracks every V8Array and V8Object made through createArray or createObject in one list, so a
 * single release call frees them together. Each value is registered before it is returned. Release
 * frees them in creation order, logs the count, then empties the list.
 */
package js.engine

import app.logging2.TaggedLog
import com.prinovo.js.AutoFreeV8Context
import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Array
import com.eclipsesource.v8.V8Object
import text.StringTable

/**
 * This class manages the lifecycle of all V8 objects/arrays,
 * releasing them at dispose-time to avoid leaks.
 */
class V8ResourceScope(val v8: V8) {
    private val objects = mutableListOf<V8Object>()

    fun createArray(): V8Array =
        V8Array(v8).also { objects.add(it) }

    fun createObject(): V8Object =
        V8Object(v8).also { objects.add(it) }

    fun release() {
        try {
            objects.forEach { it.release() }
            TaggedLog.d(this) {
                StringTable.decode("", 43) + objects.size + StringTable.decode("", 5)
            }

            // Emptying the list after freeing keeps a second release call from touching handles
            // that are already released, and lets the scope collect new values.
            objects.clear()
        } catch(e: AutoFreeV8Context.Exception) {
        }
    }
}
