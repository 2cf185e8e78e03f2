/*
 * Sealed root shared by the Bounds, Measure and EmptyState state types.
 */
package app.model

sealed class BaseState
