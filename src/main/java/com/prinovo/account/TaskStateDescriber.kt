/*
 * Builds a status line for a Play services Task by interleaving decoded labels with the prefix,
 * the task's string form, and its successful, canceled and complete flags.
 */
package com.prinovo.account

import com.google.android.gms.tasks.Task
import util.StringDecoder

class TaskStateDescriber(private val prefix: String, private val task: Task<*>): () -> String {
    override fun invoke(): String = buildString() {
        append(StringDecoder.decode("", -69))
        append(prefix)
        append(StringDecoder.decode("", 2419))
        append(task)
        append(StringDecoder.decode("", 90))
        append(task.isSuccessful)
        append(StringDecoder.decode("", 1701))
        append(task.isCanceled)
        append(StringDecoder.decode("", 13))
        append(task.isComplete)
        append(StringDecoder.decode("", 513))
        // When the task has no exception, or its message is null, a decoded fallback text is
        // written instead.
        append(task.exception?.message ?: StringDecoder.decode("", 142))
    }
}
