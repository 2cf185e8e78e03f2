/*
 * A named, typed semantics property key that merges parent and child values through the given
 * policy.
 */
package app.semantics

import kotlin.reflect.KProperty

class SemanticsPropertyKey<T>(
    val name: String,
    // By default the parent value wins unless it is null
    private val mergePolicy: (T, T) -> T = { parentValue, childValue -> parentValue ?: childValue }
) {
    // Assigning through a delegated property stores the value in the writer under this key.
    inline operator fun setValue(thisRef: SemanticsWriter, property: KProperty<*>, value: T) {
        thisRef[this] = value
    }

    fun merge(parentValue: T, childValue: T): T {
        return mergePolicy(parentValue, childValue)
    }

    override fun toString(): String {
        return "SemanticsPropertyKey: $name"
    }
}
