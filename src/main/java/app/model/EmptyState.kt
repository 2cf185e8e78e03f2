/*
 * Singleton BaseState with no data, one shared instance for the empty case.
 */
package app.model

object EmptyState : BaseState()
