/*
 * Options holding a volume shaper, defaulting to the constant 1.0f shaper.
 */
package audio

public data class FMAudibleOptions(val volumeShaper: VolumeShaper = DefaultVolumeShaper)
