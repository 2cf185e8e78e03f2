package initialization

/** Where a run of the app's setup stands. */
enum class EncodedSample {
    Idle, Running, Completed, Failed
}
