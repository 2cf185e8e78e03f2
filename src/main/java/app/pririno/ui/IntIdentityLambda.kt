/*
 * Converts a numeric argument to Int, truncating fractions, so 2.9 returns 2.
 */
package app.pririno.ui

internal object IntIdentityLambda : (Any) -> Any {
    fun identityInt(i: Int): Int = i

    override fun invoke(i: Any): Int {
        return identityInt((i as Number).toInt())
    }
}
