package app.externalids

import app.brimedex.BillingResult

internal object ClearAppSetIdEditor : Function1<BillingResult.Builder, Unit> {
    override fun invoke(builder: BillingResult.Builder) {
        builder.clearAppSetId()
    }
}
