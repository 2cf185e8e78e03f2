/*
 * Acts as an identity lens that also carries a target KType: reads hand back the receiver, writes
 * return the new value, and getType reports the stored type. Equality and hashing use both
 * fromClass and toType.
 */
package app.lens

import kotlin.reflect.KClass
import kotlin.reflect.KType
import util.StringDecoder

class TypeCastLens<FROMCLASS : Any>(
    val fromClass: KClass<FROMCLASS>,
    private val toType : KType
) : Lens<FROMCLASS, FROMCLASS> {
    override fun getOrNull(receiver: FROMCLASS): FROMCLASS = receiver
    override fun remove(receiver: FROMCLASS): FROMCLASS = throw UnsupportedOperationException()

    override fun equals(other: Any?): Boolean = this === other || ((other is TypeCastLens<*>) && fromClass == other.fromClass) && toType == other.toType
    override fun hashCode(): Int = (fromClass.hashCode() * 31) + (toType.hashCode())
    override fun get(receiver: FROMCLASS) = receiver
    override fun set(receiver: FROMCLASS, value: FROMCLASS) = value
    /**
     * Reduces to updater(receiver), since get and set pass values straight through.
     */
    override fun modify(receiver: FROMCLASS, updater: (FROMCLASS) -> FROMCLASS): FROMCLASS = set(receiver, updater(get(receiver)))

    override fun getType() = toType
    override fun toString() = fromClass.qualifiedName.orEmpty() + StringDecoder.decode(5, "")
}
