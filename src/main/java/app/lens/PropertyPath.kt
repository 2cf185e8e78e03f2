/*
 * Reads and rebuilds one property of a nested immutable value by combining a parent lens with a
 * Kotlin property. Reads go through the parent lens first, then the property. Writes fetch the
 * parent value, build a new parent value by reflection with the property replaced, and pass it
 * back to the parent lens's set, so each level up the chain is rebuilt.
 */
package app.lens

import com.prinovo.lens.LensKey
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty1
import kotlin.reflect.KType
import kotlin.reflect.full.NoSuchPropertyException
import kotlin.reflect.full.declaredMemberFunctions
import kotlin.reflect.full.findParameterByName
import kotlin.reflect.full.instanceParameter

/** A lens onto one Kotlin property */
data class PropertyPath<FROMCLASS : Any, TOCLASS : Any, MIDCLASS : Any>(
        val fromClass: KClass<FROMCLASS>,
        val toType: KType,
        val parentPath: Lens<FROMCLASS, MIDCLASS>,
        val prop: KProperty1<MIDCLASS, TOCLASS>
) : Lens<FROMCLASS, TOCLASS> {
    override fun remove(receiver: FROMCLASS): FROMCLASS {
        throw UnsupportedOperationException()
    }

    override fun get(receiver: FROMCLASS): TOCLASS {
        return prop.get(parentPath.get(receiver))
    }

    override fun getOrNull(receiver: FROMCLASS): TOCLASS? {
        return try {
            // The elvis return leaves the function before the property is read when the parent
            // gives null.
            prop.get(parentPath.getOrNull(receiver) ?: return null)
        } catch (e: LensKey.ParseException) {
            // Only LensKey.ParseException becomes null; other exceptions still propagate.
            return null
        }
    }

    override fun set(receiver: FROMCLASS, value: TOCLASS): FROMCLASS {
        val parentValue = parentPath.get(receiver)
        val kClazz = parentValue::class
        // Rebuild the parent value through its single matching member function, passing the new property value
        val setterFn: KFunction<*> = kClazz.declaredMemberFunctions.singleOrNull { it.name == util.StringDecoder.h(551, "") }
            ?: copyFunctionOf(kClazz)

        // The parameter must have exactly the property's name.
        val propertyParam = setterFn.findParameterByName(prop.name) ?: throw NoSuchPropertyException()

        // callBy gives only the receiver and this property, so every other parameter must be
        // optional.
        val newPropertyValue = setterFn.callBy(mapOf(setterFn.instanceParameter!! to parentValue, propertyParam to value))

        return parentPath.set(receiver, newPropertyValue as MIDCLASS)
    }

    override fun modify(receiver: FROMCLASS, updater: (TOCLASS) -> TOCLASS): FROMCLASS {
        // The parent path is walked twice, once in get and again inside set.
        return set(receiver, updater(get(receiver)))
    }

    override fun getType(): KType = toType

    override fun toString(): String {
        return "${parentPath}.${prop.name}"
    }
}
