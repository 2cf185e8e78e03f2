package change

/** An axis of a layer's transform. */
enum class Axis { X, Y, Z }

/** Where a change of a transform value came from. */
enum class ChangeSource { USER, SNAP }

/** A change of one transform value: by [delta], to [value]. */
data class ValueChange(val axis: Axis, val delta: Float, val value: Float, val source: ChangeSource)

object TransformChanges {
    @JvmStatic
    fun create(axis: Axis, delta: Float, value: Float, source: ChangeSource): ValueChange = ValueChange(axis, delta, value, source)
}
