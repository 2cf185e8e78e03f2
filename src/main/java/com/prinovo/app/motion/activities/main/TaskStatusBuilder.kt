package com.prinovo.app.motion.activities.main

import com.google.android.gms.tasks.Task
import text.StringTable

/**
 * Builds a message with the task's success state.
 */
internal class TaskStatusBuilder(
    private val task: Task<Void>
) : () -> String {

    override fun invoke(): String {
        return StringBuilder(StringTable.decode("", 819))
            .append(task.isSuccessful)
            .toString()
    }
}
