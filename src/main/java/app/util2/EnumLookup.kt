/*
 * Looks up an enum constant by exact name; a null array or no match gives null.
 */
package app.util2

fun <T : Enum<T>> Array<T>?.findEnumByName(name: String): T? {
    this?.forEach {
        if (it.name == name) return it
    }
    return null
}
