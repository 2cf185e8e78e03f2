/*
 * Focuses on one entry of a map that a parent lens reaches, so the entry can be read, replaced or
 * removed, with each write returning an updated receiver. Reads go through parentPath to the map
 * and then look up key. Writes copy that map, change the entry, and pass the copy back to
 * parentPath.set. Equality and hashing combine fromClass, type, parentPath and key.
 */
package app.lens

import com.prinovo.lens.LensKey.ArrayOutOfBoundsException
import text.StringTable
import util.StringDecoder
import kotlin.reflect.KClass
import kotlin.reflect.KType

class MapKeyLens2<FROMCLASS: Any, TOCLASS: Any, KEYTYPE: Any>(
        val fromClass: KClass<FROMCLASS>,
        private val type: KType,
        private val parentPath: Lens<FROMCLASS, Map<KEYTYPE, TOCLASS>>,
        private val key: KEYTYPE
): Lens<FROMCLASS, TOCLASS> {
    override fun get(receiver: FROMCLASS): TOCLASS {
        val parent = parentPath.get(receiver)
        // An absent key throws, and the key is appended to the message.
        return parent[key] ?: throw NoSuchElementException(StringTable.decode("", 44) + key)
    }

    override fun getOrNull(receiver: FROMCLASS): TOCLASS? {
        return try {
            // Gives null when the parent lens yields null or the key is absent.
            parentPath.getOrNull(receiver)?.get(key)
        } catch (e: ArrayOutOfBoundsException) {
            null
        }
    }

    override fun set(receiver: FROMCLASS, value: TOCLASS): FROMCLASS {
        val parent = parentPath.get(receiver)
        // The map is copied first, so the map from parentPath is left unchanged; put adds the key
        // or replaces its value.
        val newParent = parent.toMutableMap().apply { put(key, value) }.toMap()
        return parentPath.set(receiver, newParent)
    }

    override fun modify(receiver: FROMCLASS, updater: (TOCLASS) -> TOCLASS): FROMCLASS {
        // A missing key throws in get before updater runs.
        return set(receiver, updater(get(receiver)))
    }

    override fun getType(): KType = type

    override fun remove(receiver: FROMCLASS): FROMCLASS {
        val parent = parentPath.get(receiver)
        // Removing an absent key still builds an equal copy and passes it to parentPath.set.
        val newParent = parent.toMutableMap().apply { remove(key) }.toMap()
        return parentPath.set(receiver, newParent)
    }

    override fun toString(): String {
        val parentStr = parentPath.toString()
        val keyStr = when(key) {
            is String -> "${StringDecoder.decode(3233, "")}$key${StringDecoder.decode(-73, "")}"
            // Non-string keys also show the key's class name
            else -> "${StringDecoder.decode(5, "")}$key${StringDecoder.decode(3, "")}${key::class.simpleName}]"
        }
        return "$parentStr$keyStr"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapKeyLens2<*,*,*>) return false
        if (fromClass != other.fromClass) return false
        if (type != other.type) return false
        if (parentPath != other.parentPath) return false
        if (key != other.key) return false
        return true
    }

    override fun hashCode(): Int {
        var result = fromClass.hashCode()
        // Uses the same fields as equals, so equal lenses hash alike.
        result = 31 * result + type.hashCode()
        result = 31 * result + parentPath.hashCode()
        result = 31 * result + key.hashCode()
        return result
    }


}
