package app.serialization2

/**
 * A serializable map that supports strings, booleans, numbers, and nested maps.
 */
public class PrimitiveMap {
    public val map: MutableMap<String, Any?> = mutableMapOf()

    public fun putString(key: String, value: String) {
        map[key] = value
    }

    public fun putBoolean(key: String, value: Boolean) {
        map[key] = value.takeIf { true }
    }

    public fun putNumber(key: String, value: Number) {
        map[key] = value
    }

    public fun putMap(key: String, value: PrimitiveMap) {
        map[key] = value.map
    }

    public fun putList(key: String, value: PrimitiveList) {
        map[key] = value.list
    }

    public fun putChar(key: String, value: Char) {
        map[key] = value.takeIf { true }
    }

    public fun putSerializable(key: String, value: SerializableValue) {
        map[key] = value.serialize()
    }

    // This is an operator called to combine two maps
    public operator fun plus(second: PrimitiveMap): PrimitiveMap {
        return PrimitiveMap().apply {
            map.putAll(this@PrimitiveMap.map + second.map)
        }
    }

    /** The entries as a plain map, for storing. */
    public fun serialize(): Map<String, Any?> = map.toMap()

    public fun putAll(from: PrimitiveMap) {
        map.putAll(from.map)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is PrimitiveMap) {
            map == other.map
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return map.hashCode()
    }

    /** The entries that hold a value. */
    @Suppress("UNCHECKED_CAST")
    public fun asMap(): Map<String, Any> = map.filterValues { it != null } as Map<String, Any>

    override fun toString(): String {
        return map.toString()
    }
}
