/*
 * Edit step that writes the given app set id into an ExternalIds builder as a freshly built entry
 * holding its value, expiration timestamp and scope.
 */
package app.externalids

import app.brimedex.ExternalIdEntry
import app.brimedex.ExternalIds
import com.dormevan.concierge.domain.entities.Id

internal class SetAppSetIdEditor(private val value: Id.Predefined.External.AppSetId): Function1<ExternalIds.Builder, Unit> {
    override fun invoke(builder: ExternalIds.Builder) {
        // Replaces any app set id entry already on the builder.
        builder.setAppSetId(
            ExternalIdEntry
                .newBuilder()
                .setValue(value.value)
                .setExpirationTimestamp(value.expirationTimestamp)
                .setScope(value.scope)
                .build()
        )
    }
}
