package app.button

internal val NoOpAction: () -> Unit = {}
