/*
 * Focuses a lens on one key of a map reached through parentLens, so that entry can be read,
 * written or removed without mutating the map itself. Each write copies the map into a mutable
 * one, changes the key, converts it back with toMap and stores it via parentLens.set. get
 * substitutes defaultValue when the key is missing or maps to null; getOrNull does not.
 */
package app.lens

import com.prinovo.lens.LensKey
import kotlin.reflect.KClass
import kotlin.reflect.KType

internal class MapKeyLens<FROM : Any, TO, K>(val fromClass: KClass<FROM>,
                                       private val toType: KType,
                                       private val parentLens: Lens<FROM, Map<K, TO>>,
                                       private val key: K,
                                       private val defaultValue: TO
) : Lens<FROM, TO> {
    /**
     * For the map {a=1}, key b and default 0, get returns 0 while getOrNull returns null.
     */
    override fun get(receiver: FROM) = parentLens.get(receiver)[key] ?: defaultValue


    /**
     * Reads the map with parentLens.get, so a failure in the parent lens is not turned into null
     * here.
     */
    override fun getOrNull(receiver: FROM) = parentLens.get(receiver)[key]


    override fun set(receiver: FROM, value: TO): FROM {
        val rootMap = parentLens.get(receiver).toMutableMap()
        rootMap[key] = value
        return parentLens.set(receiver, rootMap.toMap())

    }

    override fun modify(receiver: FROM, updater: (TO) -> TO): FROM? {
        // Starts from get, so a missing key hands defaultValue to the updater: with default 0 and
        // an updater that adds 1, the stored value becomes 1.
        return set(receiver, updater(get(receiver)))
    }

    override fun remove(receiver: FROM): FROM? {
        // Only LensKey.ParseException yields null. If the key is absent, an unchanged copy of the
        // map is still written back through parentLens.
        return try {
            val map = parentLens.get(receiver).toMutableMap()
            map.remove(key)
            val newMap = map.toMap()
            parentLens.set(receiver, newMap)
        } catch (e: LensKey.ParseException) {
            null
        }
    }

    override fun getType(): KType = toType

    override fun hashCode(): Int {
        var result = fromClass.hashCode()
        result = 31 * result + toType.hashCode()
        result = 31 * result + parentLens.hashCode()
        // A null key or default hashes as 0 through Kotlin's Any?.hashCode.
        result = 31 * result + key.hashCode()
        result = 31 * result + defaultValue.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapKeyLens<*, *, *>) return false

        if (fromClass != other.fromClass) return false
        if (toType != other.toType) return false
        if (parentLens != other.parentLens) return false
        if (key != other.key) return false
        if (defaultValue != other.defaultValue) return false

        return true
    }


    override fun toString(): String {
        // Joins the parent lens, key and default with text from util.StringDecoder.h, then a
        // closing bracket.
        return "$parentLens"+util.StringDecoder.h(5, "")+"$key"+util.StringDecoder.h(76, "")+"$defaultValue]"
    }
}
