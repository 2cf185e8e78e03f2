/*
 * Supplies a freshly generated random UUID string on each invocation.
 */
package app.debug.store

import java.util.UUID

object RandomIdProvider : () -> String {
    override fun invoke() = UUID.randomUUID().toString()
}
