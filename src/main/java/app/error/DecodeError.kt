package app.error

/** Why decoding a range of audio failed: the exception the decoder raised. */
class DecodeError(val cause: Throwable)
