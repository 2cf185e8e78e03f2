/*
 * Hands out shared adapters for text input plugins, one per plugin factory, each created on first
 * acquire and kept with a reference count in a snapshot-state map. Each adapter gets a
 * PluginSession whose startInput marks its plugin as current, so currentAdapter can return the
 * adapter of the plugin that started input. Disposing a handle decrements the count, and the last
 * release removes the map entry.
 */
package R

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

internal class TextInputPluginRegistry(
    private val factory: (
        token: PlatformTextInputFactory<*>,
        inputCommandProcessorCallback: PlatformTextInput,
    ) -> ClipModel,
) : PlatformTextInputPluginRegistry {

    private var currentPlugin: PlatformTextInputFactory<*>? = null

    private val adapters = mutableStateMapOf<PlatformTextInputFactory<*>, RefCountedAdapter<*>>()
    private var disposed = false

    class AdapterHandle<T : ClipModel> internal constructor(
        val adapter: T,
        private val onDispose: () -> Boolean,
    ) {
        /** Releases this handle's hold on the adapter; returns true when no handle holds it any more. */
        fun dispose(): Boolean = onDispose()
    }

    private inner class PluginSession(private val plugin: PlatformTextInputFactory<*>) : PlatformTextInput {
        override fun startInput() {
            this@TextInputPluginRegistry.currentPlugin = plugin
        }
        override fun stopInput() {
            // Clears only while this plugin is still current, so a late stop from one session
            // cannot end another plugin's input.
            if (this@TextInputPluginRegistry.currentPlugin == plugin) {
                this@TextInputPluginRegistry.currentPlugin = null
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : ClipModel> createAdapter(plugin: PlatformTextInputFactory<T>): RefCountedAdapter<T> {
        val session = PluginSession(plugin)
        val adapter: ClipModel = factory.invoke(plugin, session)
        val refCounted = RefCountedAdapter(adapter as T)
        adapters[plugin] = refCounted
        return refCounted
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ClipModel> acquireAdapter(plugin: PlatformTextInputFactory<T>): AdapterHandle<T> {
        // Example: two acquires leave refCount at 2; the first dispose returns false, the second
        // returns true and drops the entry, so the next acquire calls factory again.
        val adapter = adapters[plugin] as RefCountedAdapter<T>? ?: createAdapter(plugin)
        adapter.incrementRefCount()
        return AdapterHandle(
            adapter = adapter.adapter,
            onDispose = { adapter.decrementRefCount().also { if (it) adapters.remove(plugin) } }
        )
    }

    /**
     * Null when no plugin has started input or when its adapter has already been released.
     */
    fun currentAdapter(): ClipModel? = currentPlugin?.let { adapters[it] }?.adapter

    private inner class RefCountedAdapter<T: ClipModel> (
        val adapter: T
    ){
        private var refCount by mutableStateOf(0)

        fun decrementRefCount(): Boolean {
            refCount--
            check(refCount >= 0) { "AdapterWithRefCount.decrementRefCount called too many times (refCount=$refCount)" }

            if (refCount == 0) {
                disposed = true
                return true
            }
            return false
        }

        fun incrementRefCount() {
            refCount++
        }
    }
}
