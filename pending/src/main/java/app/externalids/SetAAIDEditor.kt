package app.externalids

import app.brimedex.AudioGraph
import app.brimedex.BillingResult
import com.dormevan.concierge.domain.entities.Id

internal class SetAAIDEditor(private val value: Id.Predefined.External.AAID): Function1<BillingResult.Builder, Unit> {
    override fun invoke(builder: BillingResult.Builder) {
        builder.setAaid(
            AudioGraph
                .newBuilder()
                .setValue(value.value)
                .setExpirationTimestamp(value.expirationTimestamp)
                .build()
        )
    }
}
