package app.deferred

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Map composed by deferred values.
 *
 * The map can be inspected while values are being computed.
 *
 * @param scope the coroutine scope whose child scope is used to start
 * the computations of the map's values.
 *
 * @param orderingMode see [LinkedHashMap]
 */
internal class DeferredMap<K : Any, V>(scope: CoroutineScope, orderingMode: OrderingMode = OrderingMode.INSERTION) : Map<K, Deferred<V>> {
    /**
     * Ordering mode, like [LinkedHashMap].
     */
    enum class OrderingMode {
        /**
         * Items will be sorted using their last use time.
         */
        ACCESS,

        /**
         * Items will be sorted using their insertion order.
         */
        INSERTION;
    }

    /**
     * The coroutine scope that this model will use to
     * start new suspending operations over its values.
     */
    private val scope: CoroutineScope = scope.childScope()

    /**
     * The actual values.
     */
    private val map = LinkedHashMap<K, AsyncValue<V>>(0, 0.75f, orderingMode == OrderingMode.ACCESS)

    /**
     * Starts computing the value associated with [key] immediately
     * (if it wasn't already) and adds it to the map.
     *
     * @param key key whose associated value is to be returned.
     * @param generator the mapping function to use for the asynchronous value construction.
     * @return the current (existing or computed) value associated with the specified key.
     */
    public fun getOrStart(key: K, generator: suspend (key: K) -> V): Deferred<V> = map.getOrPut(key) {
        @Suppress("LocalVariableName")
        val _result = Ref.ObjectRef<Result<V>>()

        DeferredWrapper(
            scope.async(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
                runCatching { generator(key) }
                    .also { _result.element = it }
                    .getOrThrow()
            }, _result
        )
    }

    /**
     * Returns the value associated with [key] if it has already been
     * computed, null otherwise.
     *
     * If the computation failed, its exception is thrown.
     */
    public fun getIfCompleted(key: K): V? =
        map[key]?.result?.getOrThrow()

    /**
     * Starts computing a new value for [key] from the previous one
     * and immediately puts it in the map in place of the previous one.
     *
     * @param key key whose previously associated value will be replaced with the new one.
     * @param replace the function that will generate the new value associated with [key].
     * @return the new value or null if the map doesn't contain the key.
     */
    public fun replaceAsync(key: K, replace: suspend (V) -> V): Deferred<V>? {
        val existing: AsyncValue<V> = map[key] ?: return null

        @Suppress("LocalVariableName")
        val _result = Ref.ObjectRef<Result<V>>()

        return DeferredWrapper(
            scope.async(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
                runCatching { replace(existing.await()) }
                    .also { _result.element = it }
                    .getOrThrow()
            }, _result
        ).also { map[key] = it }
    }

    override val entries: Set<Map.Entry<K, Deferred<V>>>
        get() = map.entries

    override val keys: Set<K>
        get() = map.keys

    override val size: Int
        get() = map.size

    override val values: Collection<Deferred<V>>
        get() = map.values

    override fun isEmpty(): Boolean = map.isEmpty()

    override fun containsKey(key: K): Boolean = map.containsKey(key)

    /**
     * Note, this checks for the Deferred instance.
     */
    override fun containsValue(value: Deferred<V>): Boolean = map.containsValue(value)

    override fun get(key: K): Deferred<V>? = map[key]

    /**
     * Removes the value associated with [key] if any.
     *
     * @return the value associated with [key], null
     * if it wasn't in the map before.
     */
    public fun remove(key: K): Deferred<V>? = map.remove(key)

    /**
     * Drains all the values contained in this map.
     *
     * @return the values that were in the map before the drain operation.
     */
    public fun drainValues(): List<Deferred<V>> = map.values.toList().also { map.clear() }
}
