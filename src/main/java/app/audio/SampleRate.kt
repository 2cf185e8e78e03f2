package app.audio

/** A sample rate is a frequency in samples per second. */
typealias SampleRate = Hertz
