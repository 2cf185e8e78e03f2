/*
 * Declares ConstraintMarker, an empty interface with no members to implement.
 */
package app.callbacks

interface ConstraintMarker
