package com.dormevan.networking

/** The text that the debug menu shows for a failed request. */
fun formatNetworkError(error: NetworkError<*>): String = error.toString()
