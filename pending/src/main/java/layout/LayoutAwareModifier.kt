/*
 * Base class that keeps the parent read from BillingResult on each locals update and the latest
 * positioned coordinates. It gives subclasses a parent with a fallback and coordinates that are
 * only returned while attached.
 */
package layout

import locals.LocalConsumer
import locals.LocalReadScope
import placement.FloatInput
import placement.SizeFormatter

internal abstract class LayoutAwareModifier(
    private val defaultParent: ExportSettings
) : LocalConsumer, SizeFormatter {
    private var parent: ExportSettings? = null

    /**
     * Uses the constructor's default until an update supplies a non-null parent, and again
     * whenever the local reads null.
     */
    protected val resolvedParent: ExportSettings
        get() = parent ?: defaultParent

    private var coordinates: FloatInput? = null

    /**
     * Null before the first positioning, and also while the stored coordinates report themselves
     * detached.
     */
    protected val attachedCoordinates: FloatInput?
        get() = coordinates?.takeIf { it.isAttached }

    override fun onLocalsUpdated(scope: LocalReadScope) {
        parent = scope.read(BillingResult)
    }

    override fun onPositioned(coordinates: FloatInput) {
        this.coordinates = coordinates
    }
}
