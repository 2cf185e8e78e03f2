package app.privacy.settings

internal object NoOpFunction : () -> Unit {
    override fun invoke() {
        // No-op: this is the default handler
    }
}
