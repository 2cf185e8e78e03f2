package app.privacy.settings

internal object TextChangeHandler : (String) -> Unit {
    override fun invoke(p1: String) {
        // No-op: this is the default handler
    }
}
