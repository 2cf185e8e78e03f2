package app.motion.keypad

/** The screen that takes the keypad's keys: a typed character, and the special (delete) key. */
interface KeypadListener {
    fun onKeyInput(text: String)

    fun onSpecialKey()
}
