/*
 * Declares a callback receiving the current time, range bounds and scale values.
 */
package app.timeline4

interface TimelineListener {
    fun onTimelineUpdate(currentTime: Int, startTime: Int, endTime: Int, framesPerHundredSeconds: Int, pixelsPerSecond: Int)
}
