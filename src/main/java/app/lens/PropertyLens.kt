/*
 * Focuses on a single Kotlin property through reflection. Reads call the property getter. A write
 * builds a new receiver by calling a member function of the source class, binding the receiver as
 * the instance and the new value to the parameter named like the property. Removal always throws.
 * Equality and hashing combine source class, target type and property.
 */
package app.lens

import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.reflect.KType
import kotlin.reflect.full.NoSuchPropertyException
import kotlin.reflect.full.declaredMemberFunctions
import kotlin.reflect.full.findParameterByName
import kotlin.reflect.full.instanceParameter

/**
 * Lens to a property
 */
internal class PropertyLens<FROMCLASS: Any, TOCLASS>(
    val sourceClass: KClass<FROMCLASS>,
    private val targetType: KType,
    private val property: KProperty1<FROMCLASS, TOCLASS>
) : Lens<FROMCLASS, TOCLASS> {
    override fun remove(receiver: FROMCLASS): FROMCLASS? {
        throw UnsupportedOperationException()
    }
    /**
     * Never returns null by itself; the result is null only when the property value is null.
     */
    override fun getOrNull(receiver: FROMCLASS): TOCLASS? = property.get(receiver)

    override fun get(receiver: FROMCLASS): TOCLASS = property.get(receiver)
    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: FROMCLASS, value: TOCLASS): FROMCLASS {
        // Rebuilds the receiver through its single matching member function, passing the new value by property name
        val function = sourceClass.declaredMemberFunctions.singleOrNull {
            // If no declared member function, or more than one, has the decoded name,
            // copyFunctionOf supplies the function instead.
            it.name == util.StringDecoder.h(667, "")
        } ?: copyFunctionOf(sourceClass)
        // Fails when the chosen function has no parameter named like the property.
        val parameter = function.findParameterByName(property.name) ?: throw NoSuchPropertyException()
        // Only the instance and one parameter are passed, so callBy needs every other parameter of
        // the function to be optional; the !! throws if the function has no instance parameter.
        return function.callBy(mapOf(function.instanceParameter!! to receiver, parameter to value)) as FROMCLASS
    }

    override fun modify(
        receiver: FROMCLASS,
        updater: (TOCLASS) -> TOCLASS
    ): FROMCLASS? {
        // Reads and then rebuilds, so the updater sees the current value and the result is a new
        // receiver.
        return set(receiver, updater(get(receiver)))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null||other !is PropertyLens<*,*>) return false
        @Suppress("UNCHECKED_CAST")
        val that = other as PropertyLens<FROMCLASS, TOCLASS>
        if (sourceClass != that.sourceClass) return false
        if (targetType != that.targetType) return false
        if (property != that.property) return false
        return true
    }

    override fun hashCode(): Int {
        var result = sourceClass.hashCode()
        result = 31 * result + targetType.hashCode()
        result = 31 * result + property.hashCode()
        return result
    }

    override fun getType(): KType = targetType

    override fun toString(): String {
        // Uses an empty prefix when the class has no qualified name, such as for local or
        // anonymous classes.
        return (sourceClass.qualifiedName ?: "") + util.StringDecoder.h(437, "") + property.name
    }


}
