package app.tristate

/**
 * Maps a boolean to [TriState.On] or [TriState.Off].
 */
fun fromBoolean(value:Boolean) =
    if (value) TriState.On else TriState.Off
