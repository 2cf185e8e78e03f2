package app.privacy.settings

internal object NoOpLambda : () -> Unit {
    override fun invoke() {
        // No-op: this is the default handler
    }
}
