/*
 * Pairs an identifier with a list of task functions as a TaskQueue.
 */
package app.callbacks

internal class ConstraintTaskQueue(
  private val id: Any,
  private val tasks: List<(Environment2) -> Unit>
) : TaskQueue
