package audio.format

/** The audio decoder names the decoded stream's format AudioFormat; it is [FelliniAudioFormat]. */
typealias AudioFormat = FelliniAudioFormat

/** The decoder names the PCM encodings SampleFormat; they are [PcmBytes]. */
typealias SampleFormat = PcmBytes
