package app.audio

/** A sample rate is a frequency in samples per second. */
typealias SampleRate = Hertz

/** The sample rate of the given number of hertz (ExportSettings and AudioParams take 48000). */
fun channelCountDescription(hertz: Int): SampleRate = SampleRate(hertz)
