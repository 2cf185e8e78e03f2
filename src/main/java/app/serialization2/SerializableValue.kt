package app.serialization2

/**
 * A custom value that is stored in a [PrimitiveMap] or [PrimitiveList] as its serialized string.
 */
public interface SerializableValue {
    public fun serialize(): String
}
