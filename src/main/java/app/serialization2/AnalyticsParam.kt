package app.serialization2

/** One key and value of an analytics event's parameters, put into a [PrimitiveMap] by [mapOf]. */
public sealed class AnalyticsParam(public val key: String) {
    public abstract fun putInto(map: PrimitiveMap)

    public class BooleanParam(key: String, public val value: Boolean) : AnalyticsParam(key) {
        override fun putInto(map: PrimitiveMap) {
            map.putBoolean(key, value)
        }
    }
}
