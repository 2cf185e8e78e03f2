/*
 * Supplies the current time as a new Date on each call.
 */
package app.session.lifecycle

import java.util.Date

internal object CurrentDateProvider : () -> Date {
    override fun invoke(): Date {
        return Date()
    }
}
