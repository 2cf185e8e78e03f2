/*
 * No-op callback object, usable wherever a () -> Unit action is required.
 */
package app.ui.button

internal object EmptyAction : () -> Unit {
    override operator fun invoke() { /* empty */
    }

}
