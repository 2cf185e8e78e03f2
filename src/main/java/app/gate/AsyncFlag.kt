/*
 * A boolean flag whose state is read through a suspending call.
 */
package app.gate

interface AsyncFlag {
    suspend fun isEnabled(): Boolean
}
