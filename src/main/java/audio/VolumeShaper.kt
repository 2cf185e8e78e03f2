/*
 * Contract mapping a Long time value to a Float volume.
 */
package audio

public interface VolumeShaper {

    public fun volumeAt(time: Long): Float
}
