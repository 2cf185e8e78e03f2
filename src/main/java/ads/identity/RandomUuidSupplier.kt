/*
 * Supplies a newly generated random UUID string on each invocation.
 */
package ads.identity

import java.util.UUID

object RandomUuidSupplier : () -> String {
    override fun invoke(): String {
        return UUID.randomUUID().toString()
    }
}
