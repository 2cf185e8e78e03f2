/*
 * Caches the first non-null value from a factory, using a volatile field and double-checked
 * locking.
 */
package app.util.lazy

open class LazyValue<T>() {
    @Volatile
    private var value: T? = null

    fun getOrCreate(create: () -> T): T {
        value?.let { return it }

        synchronized(this) {
            value?.let { return it }

            return create().also { value = it }
        }
    }
}
