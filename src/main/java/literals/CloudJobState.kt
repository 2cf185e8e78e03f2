/*
 * Groups an optional operation, its progress and coroutine Job, all null by default.
 */
package literals

import cloud.Operation
import kotlinx.coroutines.Job

public data class CloudJobState(
    val operation: Operation? = null,
    val cloudJobProgress: Float? = null,
    val cloudJob: Job? = null
)
