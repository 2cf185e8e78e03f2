package dialogs

/** The screen a permission prompt was answered on. */
enum class DialogSource {
    AUDIO_BROWSER
}
