package app.export2

import errors.Result2

sealed class EncodedSample {

    object Unloaded : EncodedSample()

    data class Opened(val projectId: String?) : EncodedSample()

    data class Saved(val projectId: String?) : EncodedSample()

    data class Closed(val projectId: String?) : EncodedSample()

    data class Created(val projectId: String?) : EncodedSample()

    data class Renamed(val projectId: String) : EncodedSample()

    data class Exported(val projectId: String, val width: Int, val height: Int, val frameRate: Int) : EncodedSample()

    data class Imported(val projectId: String) : EncodedSample()

    data class Deleted(val projectId: String?) : EncodedSample()

    data class Failed(val error: Result2) : EncodedSample()

    object Idle : EncodedSample()
}
