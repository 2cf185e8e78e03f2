/*
 * Supplies one fixed decoded string each time it is invoked.
 */
package app.timeline2

import text.TextDecoder

internal object SingletonStringSupplier : () -> String {

    override fun invoke(): String = TextDecoder.decode("", 67)
}
