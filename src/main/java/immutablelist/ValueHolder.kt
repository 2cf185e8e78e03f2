package immutablelist

/**
 * Mutable holder of a single value.
 */
class ValueHolder(
    var value: Any?
)
