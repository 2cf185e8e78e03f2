/*
 * Declares one suspending operation that runs for its effect and returns nothing.
 */
package app.tasks

interface SuspendingAction {
    suspend fun execute()
}
