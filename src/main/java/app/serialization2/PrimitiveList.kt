/*
 * Builds a list of values for serialization. Nested maps and lists are added as their backing
 * collections, and serializable values are added as their serialized strings. Equality and hashing
 * follow the list contents.
 */
package app.serialization2

/**
 * A serializable list that supports strings, booleans, numbers, nested maps [PrimitiveMap] and
 * nested lists [PrimitiveList].
 */
public class PrimitiveList {
    public val list: MutableList<Any?> = mutableListOf()

    public fun addString(value: String) {
        list.add(value)
    }

    public fun addBoolean(value: Boolean) {
        list.add(value)
    }

    public fun addNumber(value: Number) {
        list.add(value)
    }

    /**
     * This adds the map's own backing collection, not a copy, so later puts to that map show up
     * inside this list.
     */
    public fun addMap(value: PrimitiveMap) {
        list.add(value.map)
    }

    public fun addList(value: PrimitiveList) {
        list.add(value.list)
    }

    public fun addChar(value: Char) {
        list.add(value)
    }

    public fun addSerializable(value: SerializableValue) {
        list.add(value.serialize())
    }

    /**
     * Any object that is not a PrimitiveList falls back to identity comparison.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is PrimitiveList) {
            list == other.list
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return list.hashCode()
    }

    override fun toString(): String {
        return list.toString()
    }
}
