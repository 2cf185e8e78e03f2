/*
 * Supplies the current wall-clock time in epoch milliseconds on each invocation.
 */
package ads.identity

import java.util.Date

object CurrentTimeMillisSupplier : () -> Long {
    override fun invoke(): Long {
        return Date().time
    }
}
