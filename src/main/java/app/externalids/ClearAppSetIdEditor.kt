/*
 * Edit step that clears the app set id field on an ExternalIds proto builder.
 */
package app.externalids

import app.brimedex.ExternalIds

internal object ClearAppSetIdEditor : Function1<ExternalIds.Builder, Unit> {
    override fun invoke(builder: ExternalIds.Builder) {
        builder.clearAppSetId()
    }
}
