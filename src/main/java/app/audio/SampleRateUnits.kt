/*
 * Lets an Int be written as 44100.hz to build a SampleRate.
 */
package app.audio

internal val Int.hz: SampleRate
    get() = SampleRate(this)
