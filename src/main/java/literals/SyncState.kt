/*
 * Closed set of sync states: Idle, or InProgress carrying an operation and progress.
 */
package literals

import cloud.Operation

public sealed class SyncState {

    object Idle : SyncState()

    data class InProgress(val operation: Operation, val progress: Float) : SyncState()
}
