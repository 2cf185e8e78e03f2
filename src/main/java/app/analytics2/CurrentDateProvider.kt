/*
 * Returns a new Date holding the current time on each invocation.
 */
package app.analytics2

import java.util.Date

internal object CurrentDateProvider : () -> Date {
    override operator fun invoke(): Date = Date()
}
