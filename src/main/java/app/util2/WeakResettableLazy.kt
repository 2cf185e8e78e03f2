/*
 * Lazy property delegate that registers itself for reset; it keeps a strong value until reset,
 * then reuses a weakly held copy before running the initializer again.
 */
package app.util2

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

class WeakResettableLazy<T>(manager: ResettableRegistry, initializer: () -> T) : Resettable {
    private var value: T? = null
    private val initializer = initializer
    private var weakValue: WeakReference<T>? = null
    
    init {
        manager.register(this)
    }
    
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (value != null) {
            return value!!
        }
        // After reset, the weak reference can still return the earlier instance if it has not been
        // collected, which avoids rerunning the initializer.
        value = weakValue?.get()
        if (value != null) {
            return value!!
        }
        val newValue = initializer()
        value = newValue
        weakValue = WeakReference(newValue)
        return newValue
    }
    
    override fun reset() {
        value = null
    }
}
