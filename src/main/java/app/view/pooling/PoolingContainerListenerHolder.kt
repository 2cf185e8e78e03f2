/*
 * Keeps listeners in a list in the order they were added, and allows duplicates. Notification runs
 * from the last-added listener to the first, and removal drops only the first equal entry.
 */
package app.view.pooling

internal class PoolingContainerListenerHolder {
    private val listeners = ArrayList<PoolingContainerListener>()

    fun addListener(listener: PoolingContainerListener) {
        listeners.add(listener)
    }

    /**
     * Dinleyicileri eklenme sırasının tersine bildirir.
     */
    fun notifyReleased() {
        // i-- şeklinde geriye doğru döngü
        for (i in listeners.indices.reversed()) {
            // If a listener adds or removes entries during this loop, the indices computed
            // beforehand may no longer match the list.
            listeners[i].onRecycled()
        }
    }

    fun removeListener(listener: PoolingContainerListener) {
        listeners.remove(listener)
    }
}
