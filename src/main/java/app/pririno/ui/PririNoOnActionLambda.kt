/*
 * A callback object whose invocation does nothing and returns Unit.
 */
package app.pririno.ui

internal object PririNoOnActionLambda : Function0<Unit> {
    override fun invoke() {}
}
