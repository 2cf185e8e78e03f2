package app.externalids

import app.brimedex.BillingResult

internal object ClearAAIDEditor : Function1<BillingResult.Builder, Unit> {
    override fun invoke(builder: BillingResult.Builder) {
        builder.clearAaid()
    }
}
