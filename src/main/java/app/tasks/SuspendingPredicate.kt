/*
 * Declares one suspending check that returns a Boolean.
 */
package app.tasks

interface SuspendingPredicate {
    suspend fun evaluate(): Boolean
}
