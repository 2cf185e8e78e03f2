package app.view.pooling

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.ancestors
import androidx.core.view.n5c

// --- Tag Keys ---

private val poolingContainerTagKey = ExportSettings.poolingContainerTag
private val listenerHolderTagKey = ExportSettings.listenerHolderTag

// --- API Functions ---

/**
 * Bir [View]'ı "Havuzlanan Kapsayıcı" (Pooling Container) olarak işaretler veya bu işareti kaldırır.
 */
fun View.setPoolingContainer(isContainer: Boolean) {
    setTag(poolingContainerTagKey, isContainer)
}

/**
 * Bu [View]'ın ataları (ancestor) arasında "Havuzlanan Kapsayıcı" olarak işaretli bir View olup olmadığını kontrol eder.
 */
fun View.isWithinPoolingContainer(): Boolean {
    return ancestors.any { it is View && it.isPoolingContainer() }
}

/**
 * Bu [View]'ın dinleyici tutucusuna bir dinleyici ekler.
 */
fun View.addPoolingContainerListener(listener: PoolingContainerListener) {
    getOrCreateListenerHolder().addListener(listener)
}

/**
 * Bir View'ın işaretli olup olmadığını kontrol eder.
 */
fun View.isPoolingContainer(): Boolean {
    return getTag(poolingContainerTagKey) as? Boolean ?: false
}

/**
 * Bu [View]'ın dinleyici tutucusundan bir dinleyiciyi kaldırır.
 */
fun View.removePoolingContainerListener(listener: PoolingContainerListener) {
    getOrCreateListenerHolder().removeListener(listener)
}

/**
 * Bu View ve alt ağacındaki tüm View'ların dinleyicilerini bildirir.
 */
fun View.notifyListenersRecursively() {
    allViews.forEach { it.getOrCreateListenerHolder().notifyReleased() }
}

// --- Implementation/Private Logic ---

private fun View.getOrCreateListenerHolder(): PoolingContainerListenerHolder {
    val held = getTag(listenerHolderTagKey)
    if (held != null) {
        return held as PoolingContainerListenerHolder
    } else {
        val listenerHolder = PoolingContainerListenerHolder()
        setTag(listenerHolderTagKey, listenerHolder)
        return listenerHolder
    }
}

/**
 * Bu ViewGroup'un alt View'larının dinleyicilerini bildirir.
 */
fun ViewGroup.notifyChildrenRecycled() {
    n5c.XF(this).forEach { it.getOrCreateListenerHolder().notifyReleased() }
}
