/*
 * Composes two lenses so that a TO stored inside a MID, which is itself inside a FROM, can be read
 * and replaced in one step. Reads go through parentLens first and then chainedLens. Writes run the
 * other way: chainedLens rebuilds the MID, and parentLens stores it back into the FROM. Equality
 * and hashing cover all four constructor values.
 */
package app.lens

import com.prinovo.lens.LensKey
import kotlin.reflect.KClass
import kotlin.reflect.KType

internal class ComposedLens<FROM : Any, TO, MID>(
    val fromClass: KClass<FROM>,
    private val toType: KType,
    private val parentLens: Lens<FROM, MID>,
    private val chainedLens: Lens<MID, TO>,

) : Lens<FROM, TO> {

    override fun get(receiver: FROM) = chainedLens.get(parentLens.get(receiver))


    override fun getOrNull(receiver: FROM): TO? {
        return try {
            // A null intermediate value stops the lookup early. A LensKey.ParseException from
            // either lens also becomes null.
            val x = parentLens.getOrNull(receiver) ?: return null
            chainedLens.getOrNull(x)
        } catch (e: LensKey.ParseException) { null }
    }

    override fun set(receiver: FROM, value: TO): FROM {
        // Uses get rather than getOrNull, so a failing parent read propagates out of set.
        val parentValue = parentLens.get(receiver)
        val newParentValue = chainedLens.set(parentValue, value)
        return parentLens.set(receiver, newParentValue)
    }

    /**
     * Only LensKey.ParseException is turned into null. Other exceptions from get, the updater or
     * set still propagate.
     */
    override fun modify(receiver: FROM, updater: (TO) -> TO): FROM? {
        return try {
            val existing = get(receiver)
            val modified = updater(existing)

            set(receiver, modified)
        } catch (e: LensKey.ParseException) { null }
    }

    override fun remove(receiver: FROM): FROM? {
        throw UnsupportedOperationException()
    }
    override fun getType() = toType

    override fun hashCode(): Int {
        var result = fromClass.hashCode()
        result = 31 * result + toType.hashCode()
        result = 31 * result + parentLens.hashCode()
        result = 31 * result + chainedLens.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComposedLens<*, *, *>) return false

        if (fromClass != other.fromClass) return false
        if (toType != other.toType) return false
        if (parentLens != other.parentLens) return false
        if (chainedLens != other.chainedLens) return false

        return true
    }


    /**
     * Renders the parent lens, then text from util.StringDecoder.h, then the chained lens.
     */
    override fun toString(): String {
        return "$parentLens" + util.StringDecoder.h(621, "") + chainedLens
    }


}
