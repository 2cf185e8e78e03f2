/*
 * Declares TaskQueue, an interface with no members that ConstraintTaskQueue implements.
 */
package app.callbacks

interface TaskQueue
