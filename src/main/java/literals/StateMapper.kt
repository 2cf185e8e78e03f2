/*
 * Gives InProgress only when operation and progress are both non-null, otherwise Idle, ignoring
 * cloudJob.
 */
package literals

public fun CloudJobState.toState(): SyncState {
    return if (cloudJobProgress != null && operation != null) SyncState.InProgress(operation, cloudJobProgress) else SyncState.Idle
}
