package app.externalids

import app.brimedex.AudioGraph
import app.brimedex.BillingResult
import com.dormevan.concierge.domain.entities.Id

internal class SetAppSetIdEditor(private val value: Id.Predefined.External.AppSetId): Function1<BillingResult.Builder, Unit> {
    override fun invoke(builder: BillingResult.Builder) {
        builder.setAppSetId(
            AudioGraph
                .newBuilder()
                .setValue(value.value)
                .setExpirationTimestamp(value.expirationTimestamp)
                .setScope(value.scope)
                .build()
        )
    }
}
