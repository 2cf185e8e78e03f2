package app.pririno.ui

/**
 * Callback that does nothing when invoked.
 */
internal object PririNoOnDismissLambda : Function0<Unit> {
    override fun invoke() {}
}
