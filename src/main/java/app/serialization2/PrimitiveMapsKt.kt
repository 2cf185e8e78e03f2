package app.serialization2

/**
 * Returns a new [PrimitiveMap] with the specified contents.
 */
public fun mapOf(vararg pairs: AnalyticsParam): PrimitiveMap =
    PrimitiveMap().apply {
        pairs.forEach { pair ->
            pair.putInto(this)
        }
    }
