/*
 * Produces a decoded prefix followed by task.isSuccessful, which prints "false" while the task is
 * unfinished, failed or cancelled.
 */
package app.settings3

import com.google.android.gms.tasks.Task
import util.StringDecoder

private class TaskStatusText(private val task: Task<Void>) : () -> String {
    override fun invoke() : String {
        return buildString {
            append(StringDecoder.decode(3, ""))
            append(task.isSuccessful)
        }
    }

}
