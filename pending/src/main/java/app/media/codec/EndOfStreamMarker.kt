package app.media.codec

internal object EndOfStreamMarker : AudioMath()
