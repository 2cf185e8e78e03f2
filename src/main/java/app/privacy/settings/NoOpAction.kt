package app.privacy.settings

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // No-op: this is the default handler
    }
}
