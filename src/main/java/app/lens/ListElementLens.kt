/*
 * Focuses a parent lens that yields a list onto one fixed position in that list. Reads index into
 * the parent's result, and writes copy the list, change the copy and hand it back through the
 * parent's set, so the receiver's own list is never mutated. Equality and hashing combine the
 * source class, target type, parent lens and index.
 */
package app.lens

import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Lens to an element in a list
 */
internal class ListElementLens<FROMCLASS: Any, TOCLASS : Any>(
    val sourceClass: KClass<FROMCLASS>,
    private val targetType: KType,
    private val parentLens: Lens<FROMCLASS, List<TOCLASS>>,
    private val index: Int
) : Lens<FROMCLASS, TOCLASS> {
    override fun remove(receiver: FROMCLASS): FROMCLASS {
        val oldList = parentLens.get(receiver)
        // This removes the first element equal to the one at index, so with duplicate values an
        // earlier equal element may be dropped instead.
        val newList = oldList.toMutableList().apply { remove(oldList[index]) }
        return parentLens.set(receiver, newList)
    }

    /**
     * Returns null both when the parent yields null and when index is outside the list, instead of
     * throwing.
     */
    override fun getOrNull(receiver: FROMCLASS): TOCLASS? = parentLens.getOrNull(receiver)?.getOrNull(index)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null||other !is ListElementLens<*,*>) return false
        @Suppress("UNCHECKED_CAST")
        val that = other as ListElementLens<FROMCLASS, TOCLASS>
        if (sourceClass != that.sourceClass) return false
        if (targetType != that.targetType) return false
        if (parentLens != that.parentLens) return false
        if (index != that.index) return false
        return true
    }

    override fun get(receiver: FROMCLASS): TOCLASS {
        // Throws IndexOutOfBoundsException when index is outside the parent's list.
        return parentLens.get(receiver)[index]
    }

    override fun set(receiver: FROMCLASS, value: TOCLASS): FROMCLASS {
        val oldList = parentLens.get(receiver)
        val mutableList = oldList.toMutableList()
        // Replaces in place, so index must already exist: it cannot append.
        mutableList[index] = value
        val newList = mutableList.toList()
        return parentLens.set(receiver, newList)
    }

    override fun hashCode(): Int {
        // Combines the same four fields equals compares, so equal lenses hash alike.
        var result = sourceClass.hashCode()
        result = 31 * result + targetType.hashCode()
        result = 31 * result + parentLens.hashCode()
        result = 31 * result + index.hashCode()
        return result
    }

    override fun modify(
        receiver: FROMCLASS,
        updater: (TOCLASS) -> TOCLASS
    ): FROMCLASS {
        // Reads and then writes, so the parent lens is traversed twice.
        return set(receiver, updater(get(receiver)))
    }

    override fun getType(): KType = targetType

    override fun toString(): String {
        // Renders the parent lens followed by the index and a closing bracket.
        return "$parentLens${util.StringDecoder.h("", 15)}$index]"
    }


}
