/*
 * Edit step that clears the AAID field on an ExternalIds proto builder.
 */
package app.externalids

import app.brimedex.ExternalIds

internal object ClearAAIDEditor : Function1<ExternalIds.Builder, Unit> {
    override fun invoke(builder: ExternalIds.Builder) {
        builder.clearAaid()
    }
}
