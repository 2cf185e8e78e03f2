package app.timeline2

/** How the preview shows the layers around the selected one. */
enum class PreviewMode { DEFAULT }
