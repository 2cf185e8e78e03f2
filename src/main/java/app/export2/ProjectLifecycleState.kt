/*
 * Sealed states a project passes through. Unloaded and Idle carry nothing and Failed carries a
 * Result2. The rest carry a project id, which is nullable except in Renamed, Exported and
 * Imported, and Exported adds width, height and frame rate. Data classes compare by value, objects
 * by identity.
 */
package app.export2

import errors.Result2

sealed class ProjectLifecycleState {

    object Unloaded : ProjectLifecycleState()

    data class Opened(val projectId: String?) : ProjectLifecycleState()

    data class Saved(val projectId: String?) : ProjectLifecycleState()

    data class Closed(val projectId: String?) : ProjectLifecycleState()

    data class Created(val projectId: String?) : ProjectLifecycleState()

    data class Renamed(val projectId: String) : ProjectLifecycleState()

    data class Exported(val projectId: String, val width: Int, val height: Int, val frameRate: Int) : ProjectLifecycleState()

    data class Imported(val projectId: String) : ProjectLifecycleState()

    data class Deleted(val projectId: String?) : ProjectLifecycleState()

    data class Failed(val error: Result2) : ProjectLifecycleState()

    object Idle : ProjectLifecycleState()
}
