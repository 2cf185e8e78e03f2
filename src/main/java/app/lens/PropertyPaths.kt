/*
 * Turns a text path into one composed lens. The named class is loaded, its root property becomes
 * the first lens, and each later dot-separated segment wraps the lens built so far in a property,
 * map-key or list-index step. The finished lens reads and writes through the whole chain from a
 * root object. applyUpdate does a get, transform and set in one call.
 */
package app.lens

import app.logging2.logDebugObject
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties

/**
 * Replaces the value this lens points at in [receiver] with the result of [updater],
 * which receives the current value.
 */
@Suppress("UNCHECKED_CAST")
fun <FROMCLASS : Any, TOCLASS> Lens<FROMCLASS, TOCLASS>.applyUpdate(receiver: FROMCLASS, updater: (TOCLASS) -> Any?): FROMCLASS =
    set(receiver, updater(get(receiver)) as TOCLASS)

/**
 * Builds a chain of lenses from a path that starts with a class name followed by
 * property names and bracketed keys or indices.
 */
@Suppress("UNCHECKED_CAST")
fun <FROMCLASS : Any, TOCLASS> parsePath(path: String): Lens<FROMCLASS, TOCLASS> {
    try {

        path.logDebugObject { "${util.StringDecoder.h("", 5)}$path)" }
        // the class name comes first, the property path after it
        val (type, prop) = path.split(util.StringDecoder.h(3, ""), limit = 2)

        // The class must be loadable by name from this class loader; otherwise the exception is
        // wrapped below.
        val sourceKotlinClass = Class.forName(type).kotlin as KClass<FROMCLASS>

        // Segments are split only on dots, so a bracketed key must stand alone between dots, as in
        // items.[2].
        val fields = prop.splitToSequence(".")
        // single throws if no property, or more than one, has this name.
        val rootProperty = sourceKotlinClass.memberProperties.single { it.name == fields.first() }
        var f: Lens<FROMCLASS, *> = PropertyLens(sourceKotlinClass, rootProperty.returnType, rootProperty)
        for(space in fields.drop(1)) {
            if(space.startsWith('[') && space.endsWith(']')) {
                val key = space.substring(1, space.length -1)
                // quoted keys select map entries, plain numbers select list elements
                when {
                    // The map's value type is the parent type's second type argument. A key
                    // written as 'abc' looks up the String key abc.
                    key.firstOrNull() == '\'' && key.lastOrNull() == '\'' -> f = MapKeyLens2<FROMCLASS, Any, String> (sourceKotlinClass, f.getType().arguments[1].type!!, f as Lens<FROMCLASS, Map<String, Any>>, key.substring(1, key.length -1))
                    // The text after the opening quote, up to the next quote, is parsed as a Long
                    // key.
                    key.firstOrNull() == '\''
                            && key.endsWith(util.StringDecoder.h(5, "")) -> f = MapKeyLens2<FROMCLASS, Any, Long> (sourceKotlinClass, f.getType().arguments[1].type!!, f as Lens<FROMCLASS, Map<Long, Any>>, key.drop(1).substringBefore('\'').toLong())
                    key.firstOrNull() == '\''
                            && key.endsWith(util.StringDecoder.h(-90, "")) -> f = MapKeyLens2<FROMCLASS, Any, Int> (sourceKotlinClass, f.getType().arguments[1].type!!, f as Lens<FROMCLASS, Map<Int, Any>>, key.drop(1).substringBefore('\'').toInt())
                    key.firstOrNull() == '\''
                            && key.endsWith(util.StringDecoder.h(1269, "")) -> f = MapKeyLens2<FROMCLASS, Any, String> (sourceKotlinClass, f.getType().arguments[1].type!!, f as Lens<FROMCLASS, Map<String, Any>>, key.drop(1).substringBefore('\''))
                    key.firstOrNull() == '\''
                            && key.contains(util.StringDecoder.h(649, "")) -> TODO()
                    else -> f = ListElementLens<FROMCLASS, Any> (sourceKotlinClass, f.getType().arguments[0].type!!, f as Lens<FROMCLASS, List<Any>>, key.toInt())

                }
            } else {
                // A segment without brackets looks up the property on the class of the previous
                // step's return type.
                val propertyClass = f.getType().classifier as KClass<*>
                path.logDebugObject { "${util.StringDecoder.h(4, "")}$propertyClass)" }
                val property = propertyClass.memberProperties.single { it.name == space }
                f = PropertyPath<FROMCLASS, Any, Any> (sourceKotlinClass, property.returnType, f as Lens<FROMCLASS, Any>, property as KProperty1<Any, Any>)
            }
        }
        // This cast is unchecked, so a TOCLASS that differs from the real end type is not caught
        // here.
        return f as Lens<FROMCLASS, TOCLASS>
    } catch(th:Throwable){
        // Every Throwable, Errors included, is rethrown with the path in the message and the
        // original as its cause.
        throw RuntimeException("${util.StringDecoder.h(2623, "")}$path'", th)
    }
}
