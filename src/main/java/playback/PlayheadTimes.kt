package playback

import android.app.Activity
import app.motion.time.PlayerController
import app.motion.time.currentTime

/*
 * The playhead times that a layer added in the editor starts and ends from: the time of the
 * editor's playhead ([PlayerController.currentTime]); 0 for an activity that plays nothing.
 */

/** The time of the playhead in the scene being edited. */
fun getCurrentTime(activity: Activity): Int = activity.currentTime

/** The time a new layer starts at: the playhead's. */
fun getStartTime(activity: Activity): Int = getCurrentTime(activity)

/** The time in the root scene: the editor's playhead runs in the root scene's time. */
fun getRootTimeActivity(activity: Activity): Int = getCurrentTime(activity)

/** The time a layer added at [time] starts at; a negative time means the playhead's. */
fun getStartTimeAt(activity: Activity, time: Int): Int = if (time >= 0) time else getStartTime(activity)

/** The time a layer added at [time] ends from; a negative time means the playhead's. */
fun getCurrentTimeAt(activity: Activity, time: Int): Int = if (time >= 0) time else getCurrentTime(activity)
