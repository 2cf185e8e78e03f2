/*
 * Reflectively invokes a member function of the receiver's own class, using arguments taken by
 * name from a map, and returns the result cast to the receiver's type. It first picks exactly one
 * declared function by name, then maps each map key to exactly one of its parameters, and finally
 * calls it with the receiver bound as the instance parameter.
 */
package app.util2

import kotlin.reflect.KFunction
import kotlin.reflect.KParameter
import kotlin.reflect.full.declaredMemberFunctions
import kotlin.reflect.full.instanceParameter

import text.StringTable
// Calls one specific declared member function of the receiver's class on the receiver,
// binding each entry of [fields] to the parameter that has the same name.
@Suppress("UNCHECKED_CAST")
fun <T : Any> T.callWithNamedArgs(fields: Map<String, Any?>): T {
    val cls = this::class

    val ctor = fun(): KFunction<*> {
        var got: kotlin.reflect.KFunction<*>? = null
        var seen = false
        // Scans every declared member function; a second name match fails the require, so the
        // target must be unique.
        cls.declaredMemberFunctions.forEach { f -> if (f.name == StringTable.Decoder.xorChars("", 8)) { require(!seen) { StringTable.Decoder.xorChars("", 6) }; got = f; seen = true } }
        if (!seen) throw NoSuchElementException(StringTable.Decoder.xorChars("", 154))
        return got!!
    }()

    val args = fields.map { (nm, v) ->
        val match = fun(ps: List<KParameter>, p: (KParameter) -> Boolean): KParameter {
            // Each key must match exactly one parameter name; a key with no match throws
            // NoSuchElementException.
            var c: KParameter? = null; var f = false; ps.forEach { if (p(it)) { require(!f) { StringTable.Decoder.xorChars("", 9) }; c = it; f = true }}
            if (!f) throw NoSuchElementException(StringTable.Decoder.xorChars("", 15)); return c!!
        }(ctor.parameters) { it.name == nm }
        match to v
    }

    val call = ctor.callBy(
        args.toMap() + (ctor.instanceParameter!! to this)
    )
    cls.isInstance(call)
    return call as T
}
