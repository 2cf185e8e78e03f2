/*
 * Supplies the current wall-clock time in epoch milliseconds.
 */
package app.clock

import java.util.Date

internal object TimestampSupplier : () -> Long {
    override fun invoke() = Date().time.toLong()
}
