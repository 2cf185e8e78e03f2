/*
 * Singleton read result signalling that no further sample is available.
 */
package app.media.codec

internal object EndOfStreamMarker : ReadResult()
