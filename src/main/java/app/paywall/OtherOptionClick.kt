/*
 * Binds a fixed index to an index callback, giving a no-argument handler.
 */
package app.paywall

private class OtherOptionClick(
    private val onClick: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        onClick(index)
    }
}
