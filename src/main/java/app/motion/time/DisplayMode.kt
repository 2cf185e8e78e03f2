package app.motion.time

/** How the editor's message dialog shows its fields. */
enum class DisplayMode { DETAILED }
