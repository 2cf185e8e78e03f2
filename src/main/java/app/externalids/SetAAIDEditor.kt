/*
 * Edit step that writes the given AAID into an ExternalIds builder as a freshly built entry
 * holding its value and expiration timestamp.
 */
package app.externalids

import app.brimedex.ExternalIdEntry
import app.brimedex.ExternalIds
import com.dormevan.concierge.domain.entities.Id

internal class SetAAIDEditor(private val value: Id.Predefined.External.AAID): Function1<ExternalIds.Builder, Unit> {
    override fun invoke(builder: ExternalIds.Builder) {
        // Replaces any AAID entry already on the builder.
        builder.setAaid(
            ExternalIdEntry
                .newBuilder()
                .setValue(value.value)
                .setExpirationTimestamp(value.expirationTimestamp)
                .build()
        )
    }
}
