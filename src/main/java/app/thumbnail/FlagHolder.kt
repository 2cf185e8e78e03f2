package app.thumbnail

internal object FlagHolder {
    @Volatile
    var flagOne = false

    @Volatile
    var flagTwo = false

    /** Whether decoding may run: [flagOne] under the name the decoder uses. */
    var enabled: Boolean
        get() = flagOne
        set(value) { flagOne = value }

    /** Whether a decode is running: [flagTwo] under the name the decoder uses. */
    val busy: Boolean get() = flagTwo
}
