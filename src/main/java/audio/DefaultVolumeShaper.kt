/*
 * Supplies a volume shaper whose volumeAt returns 1.0f for every time.
 */
package audio

internal object DefaultVolumeShaper : VolumeShaper {
    override fun volumeAt(time: Long): Float {
        return 1.0f
    }
}
