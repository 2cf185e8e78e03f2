package R

/**
 * Controls a text input session.
 */
internal interface PlatformTextInput {
    fun startInput()

    fun stopInput()
}
