/*
 * Mutable holder of optional track settings; every property is nullable and starts as null,
 * including the timeMapper function from Long to Float.
 */
package media.render

class TrackSettings {
    var enabled: Boolean? = null
    var offset: Double? = null

    var rate: Double? = null
    var gain: Double? = null
    var volume: Float? = null

    var channelCount: Int? = null

    var frameCount: Long? = null
    var duration: Double? = null

    var startTime: Double? = null
    var endTime: Double? = null
    var timeMapper: ((Long) -> Float)? = null
}
