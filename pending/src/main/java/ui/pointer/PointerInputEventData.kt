/*
 * Holds one pointer's state within an input event and gives it value semantics: two instances are
 * equal only when all ten fields match, the hash mixes the same fields in the same order, and the
 * string form lists every field for reading in logs.
 */
package ui.pointer

import geometry.Offset

internal class PointerInputEventData(
    val pointerId: PointerId,
    val uptime: Long,
    val positionOnScreen: Offset,
    val position: Offset,
    val down: Boolean,
    val pressure: Float,
    val type: PointerType,
    val issuesEnterExit: Boolean,
    val historical: List<HistoricalChange>,
    val scrollDelta: Offset
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointerInputEventData) return false

        if (pointerId != other.pointerId) return false
        if (uptime != other.uptime) return false
        if (positionOnScreen != other.positionOnScreen) return false
        if (position != other.position) return false
        if (down != other.down) return false
        // Pressure is compared with compareTo instead of ==, so the check follows Float's total
        // ordering, which agrees with the bit-based Float hashCode used for pressure below.
        if (pressure.compareTo(other.pressure) != 0) return false
        if (type != other.type) return false
        if (issuesEnterExit != other.issuesEnterExit) return false
        if (historical != other.historical) return false
        if (scrollDelta != other.scrollDelta) return false

        return true
    }

    /**
     * Mixes fields in the order equals checks them, multiplying by 31 at each step and counting
     * booleans as 1 or 0; overflow simply wraps around.
     */
    override fun hashCode(): Int {
        var result = pointerId.hashCode()
        result = 31 * result + uptime.hashCode()
        result = 31 * result + positionOnScreen.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + (if (down) 1 else 0)
        result = 31 * result + pressure.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (if (issuesEnterExit) 1 else 0)
        result = 31 * result + historical.hashCode()
        result = 31 * result + scrollDelta.hashCode()
        return result
    }

    override fun toString(): String {
        return "PointerInputEventData(id=$pointerId, uptime=$uptime, " +
            "positionOnScreen=$positionOnScreen, position=$position, down=$down, " +
            "pressure=$pressure, type=$type, issuesEnterExit=$issuesEnterExit, " +
            "historical=$historical, scrollDelta=$scrollDelta)"
    }
}
