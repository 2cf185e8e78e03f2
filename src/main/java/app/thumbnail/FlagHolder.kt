package app.thumbnail

internal object FlagHolder {
    @Volatile
    var flagOne = false

    @Volatile
    var flagTwo = false

}
