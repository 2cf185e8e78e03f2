package app.util2

/** Finds enum constants by their names (callers reach [findEnumByName] through this object). */
object EnumLookup {
    /** The constant of [values] named [name], or null when none is. */
    fun <T : Enum<T>> findByName(values: Array<T>, name: String): T? = values.findEnumByName(name)

    fun <T : Enum<T>> findEnumByName(values: Array<T>, name: String): T? = values.findEnumByName(name)
}
