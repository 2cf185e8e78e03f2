package audio

/** How an audible item is played: its volume over item time. */
data class AudioOptions(val volumeShaper: VolumeShaper)
