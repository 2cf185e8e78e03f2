/*
 * Gives fragments, views and activities hosted by a PlayerController short access to its scene
 * holder, selection, playback time and undo observer. When the host is not a PlayerController,
 * these accessors fall back to null, zero or a no-op object. Edits to the selected element follow
 * one path: read the scene and the selected element, pass both to an update function, and hand the
 * result to the scene holder. Frame helpers turn the integer current time into frame numbers and
 * frame start or end times using framesPerHundredSeconds. A shared list of weak references records
 * the views that registerBackHandler adds and that notifyViewBackHandlers checks. SceneHelpers
 * repeats the accessors as static-callable functions.
 */
package app.motion.time

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.timeline2.Activatable
import app.timeline2.ActionCallback
import app.undo.UndoHistory
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Keyframe
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneHolder
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.duration
import com.prinovo.app.motion.scene.elementById
import com.prinovo.app.motion.scene.fractionalTime
import app.lens.parsePath
import util.StringDecoder
import java.lang.ref.WeakReference

/**
 * The hosting activity as a PlayerController, or null when findActivity gives anything else; the
 * View accessors below go through it.
 */
private val View.sceneHolderActivity: PlayerController?
    get() = findActivity() as? PlayerController

// Views that want a say when the back button is pressed; cleared references are pruned on each access
private val viewRefs: MutableList<WeakReference<Activatable>> = mutableListOf()

/**
 * Forwards the action when the activity is an ActionCallback; otherwise it does nothing and yields
 * null.
 */
fun Fragment.navigateToAction(action: Int) = (activity as? ActionCallback)?.onAction(action)
fun Fragment.showMessage(@StringRes message: Int) = (activity as? PlayerController)?.showMessage(message)
/**
 * Resolves the string resource through the controller seen as a Context; a controller that is not
 * a Context shows nothing.
 */
fun PlayerController.showMessage(@StringRes res: Int) = (this as? Context)?.let { dialog.showMessage(it.getString(res)) }
/**
 * Calls play() on the controller; does nothing when the activity is not a PlayerController.
 */
fun Fragment.dispatchBack() = (activity as? PlayerController)?.run { play() }
fun Fragment.dispatchClose() {
    (activity as? PlayerController)?.run { pause() }
}

val Fragment.sceneHolder: SceneHolder? get() = (activity as? PlayerController)?.sceneHolder
val Fragment.projectId: String? get() = (activity as? PlayerController)?.sceneId
val Fragment.scene: Scene? get () = sceneHolder?.scene
/**
 * The selection holds an id that is widened to Long and looked up in the current scene; the result
 * is null with no selection, no scene or no element with that id.
 */
val Fragment.selectedSceneElement: SceneElement? get() = (activity as? PlayerController)?.selection?.selectedElement?.let { scene?.elementById(it.toLong()) }
/**
 * Checks scene, selection and holder in that order and returns without calling update if any is
 * missing, so update never sees null; crossinline keeps the lambda from returning out of the
 * caller.
 */
inline fun Fragment.updateSceneElement(crossinline update: (Scene, SceneElement) -> SceneElement) {
    val scene = scene ?: return
    val element = selectedSceneElement ?: return
    val holder = sceneHolder ?: return
    // The holder always receives what update returns, even when that is the unchanged element.
    holder.update(update.invoke(scene, element))
}
/**
 * Zero without a PlayerController, which puts the frame helpers below on frame zero.
 */
val Fragment.currentTime: Int get() = (activity as? PlayerController)?.currentTime ?: 0
fun Fragment.setCurrentTime(time: Int) = (activity as? PlayerController)?.seekTo(time)
/**
 * Yields the controller's playback speed, or 1 when there is no PlayerController.
 */
val Fragment.projectPixelsPerDp: Float get() = (activity as? PlayerController)?.getPlaybackSpeed() ?: 1f
/**
 * Falls back to the no-op observer, so callers get an observer even without a PlayerController.
 */
val Fragment.fragmentPicker get() = (activity as? PlayerController)?.fragmentLoader ?: UndoHistory.NoOpObserver
val Activity.pickerOrDefault get() = (this as? PlayerController)?.fragmentLoader ?: UndoHistory.NoOpObserver
/**
 * Falls back to NullMessageDialog when the activity is not a PlayerController.
 */
val Activity.hostSettings get() = (this as? PlayerController)?.dialog ?: NullMessageDialog
val Context.picker get() = (this as? PlayerController)?.fragmentLoader ?: UndoHistory.NoOpObserver
/**
 * Does nothing once the fragment is detached and activity is null; isKeyable defaults to true,
 * which keyframes the colour instead of setting it outright.
 */
fun Fragment.finishWithResult(resultCode: Int, data: Intent?, isKeyable: Boolean = true) {
    activity?.let { handleColorActivityResult(it, resultCode, data, isKeyable) }
}

/**
 * Frame number: rate times time divided by 100000, rounded down, with rate 3000 and time 1234
 * giving 37. The Long product keeps large times from overflowing Int, and the rate falls back to
 * 30 when there is no scene.
 */
val Fragment.currentFrame: Int get() = ((scene?.framesPerHundredSeconds ?: 30) * currentTime.toLong() / 100000).toInt()
/**
 * Start of the frame containing the current time: with rate 3000 and time 1234, frame 37 gives
 * 37*100000/3000 = 1233. maxOf(1, fps) keeps a zero rate from dividing by zero on the way back.
 */
val Fragment.currentFrameStartTime: Int get() {
    val time = currentTime
    val fps = scene?.framesPerHundredSeconds ?: 3000
    val frame = (time.toLong() * fps / 100000).toInt()
    return (frame * 100000L / maxOf(1, fps)).toInt()
}
/**
 * Last time still inside the current frame, one less than the next frame's start: with rate 3000
 * and time 1234, frame 37 gives 38*100000/3000 - 1 = 1265.
 */
val Fragment.currentFrameEndTime: Int get() {
    val time = currentTime
    val fps = scene?.framesPerHundredSeconds ?: 3000
    val frame = (time.toLong() * fps / 100000).toInt()
    return ((frame + 1L) * 100000 / maxOf(1, fps) - 1).toInt()
}
/**
 * The selected element's own fractional position at the current time, or 0 when nothing is
 * selected.
 */
val Fragment.fractionalTime: Float get() = selectedSceneElement?.fractionalTime(currentTime) ?: 0f

val View.sceneHolder: SceneHolder? get() = sceneHolderActivity?.sceneHolder
val View.currentTime: Int get() = sceneHolderActivity?.currentTime ?: 0
val View.scene: Scene? get() = sceneHolder?.scene
val View.selectedSceneElement: SceneElement? get() = (sceneHolderActivity?.selection?.selectedElement)?.let { scene?.elementById(it.toLong()) }
val View.picker get() = sceneHolderActivity?.fragmentLoader ?: UndoHistory.NoOpObserver

val Activity.sceneHolder: SceneHolder? get() = (this as? PlayerController)?.sceneHolder
val Activity.currentTime: Int get() = (this as? PlayerController)?.currentTime ?: 0
val Activity.scene: Scene? get() = sceneHolder?.scene
/**
 * Same arithmetic as the fragment version, read from this activity's controller.
 */
val Activity.currentFrameEndTime: Int get() {
    val time = currentTime
    val fps = scene?.framesPerHundredSeconds ?: 3000
    val frame = (time.toLong() * fps / 100000).toInt()
    return ((frame + 1L) * 100000 / maxOf(1, fps) - 1).toInt()
}
/**
 * Yields a time, the last one of the frame holding cTime, not a frame number. Within half a frame
 * (50000 / fps) of the scene end, it first advances cTime by one frame (100000 / fps). The
 * half-frame test divides by the rate without maxOf, so it needs a nonzero rate whenever a
 * duration exists. Scenes no longer than half a frame skip the adjustment.
 */
inline fun Activity.frameIndexAt(cTime: Int): Int {
    val duration = scene?.duration
    val fps = scene?.framesPerHundredSeconds ?: 3000
    // Within half a frame of the scene end, use the end time of the following frame
    if (duration != null && duration > 50000 / fps && cTime >= duration - 50000 / fps) {
        // Both steps use integer division: at rate 3000 a frame is 33 and half a frame is 16. With
        // duration 10000, the cut-off is 9984, and cTime 9990 becomes 10023, frame 300, result
        // 301*100000/3000 - 1 = 10032.
        val frame = ((cTime + 100000 / fps).toLong() * fps / 100000).toInt()
        return ((frame + 1L) * 100000 / maxOf(1, fps) - 1).toInt()
    }
    // Outside the end window, this is the currentFrameEndTime arithmetic applied to cTime.
    val frameFps = scene?.framesPerHundredSeconds ?: 3000
    val frame = (cTime.toLong() * frameFps / 100000).toInt()
    return ((frame + 1L) * 100000 / maxOf(1, frameFps) - 1).toInt()
}
/**
 * Same end-of-scene test as frameIndexAt, but yields the chosen frame's start: with rate 3000,
 * duration 10000 and cTime 9990, frame 300 gives 300*100000/3000 = 10000.
 */
inline fun Activity.getFrameForTime(cTime: Int): Int {
    val duration = scene?.duration
    val fps = scene?.framesPerHundredSeconds ?: 3000
    // Within half a frame of the scene end, use the start time of the following frame
    if (duration != null && duration > 50000 / fps && cTime >= duration - 50000 / fps) {
        val frame = ((cTime + 100000 / fps).toLong() * fps / 100000).toInt()
        return (frame * 100000L / maxOf(1, fps)).toInt()
    }
    // Elsewhere, the start of the frame holding cTime, as in currentFrameStartTime.
    val frameFps = scene?.framesPerHundredSeconds ?: 3000
    val frame = (cTime.toLong() * frameFps / 100000).toInt()
    return (frame * 100000L / maxOf(1, frameFps)).toInt()
}
/**
 * Same frame number as the fragment version, again falling back to rate 30 without a scene.
 */
val Activity.currentFrame: Int get() = ((scene?.framesPerHundredSeconds ?: 30) * currentTime.toLong() / 100000).toInt()
val Activity.currentFrameStartTime: Int get() {
    val time = currentTime
    val fps = scene?.framesPerHundredSeconds ?: 3000
    val frame = (time.toLong() * fps / 100000).toInt()
    return (frame * 100000L / maxOf(1, fps)).toInt()
}
val Activity.selectedSceneElement: SceneElement? get() = (this as? PlayerController)?.selection?.selectedElement?.let { scene?.elementById(it.toLong()) }
/**
 * Applies a picked colour from a result Intent to the selected element. It handles only RESULT_OK
 * with data. Equal new and previous colours end early, which also covers an Intent with neither
 * extra, since both then default to 0 (Color.TRANSPARENT is 0). The property path extra must be
 * present, because the !! throws NullPointerException when it is missing.
 */
fun handleColorActivityResult(activity: Activity, resultCode: Int, data: Intent?, isKeyable: Boolean) {
    if (resultCode == Activity.RESULT_OK && data != null) {
        val color = data.getIntExtra(StringDecoder.decode(2115, ""), 0)
        val previousColor = data.getIntExtra(StringDecoder.decode(1599, ""), Color.TRANSPARENT)
        if (color == previousColor) return
        if (isKeyable) {
            val propertyPath = data.getStringExtra(StringDecoder.decode(30, ""))
            // The path addresses a keyframed colour, and modify passes its current value through
            // ColorKeyableUpdater. A null from modify leaves the element as it was.
            val path = parsePath<SceneElement, Keyable<SolidColor>>(propertyPath!!)
            activity.updateSelectedElement { scene, selected ->
                path.modify(selected, ColorKeyableUpdater(scene, selected, activity, color)) ?: selected
            }

        } else {
            // Non-keyable properties read their path from a different extra and get the colour set
            // directly, with no keyframe.
            val propertyPath = data.getStringExtra(StringDecoder.decode(168, ""))
            val path = parsePath<SceneElement, SolidColor>(propertyPath!!)
            activity.updateSelectedElement { scene, selected ->
                val newValue = SolidColor(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f, Color.alpha(color) / 255f)
                // newValue holds each channel scaled to 0..1, so 128 becomes about 0.502; set
                // places it at the path in the element.
                path.set(selected, newValue)
            }

        }
    }
}
/**
 * Activity counterpart of Fragment.updateSceneElement; it is not inline, so update is an ordinary
 * function value. It returns silently when scene, selection or holder is missing.
 */
fun Activity.updateSelectedElement(update: (Scene, SceneElement) -> SceneElement) {
    val scene = scene ?: return
    val element = selectedSceneElement ?: return
    val holder = sceneHolder ?: return
    holder.update(update.invoke(scene, element))
}
/**
 * Usually the start of the current frame. Within half a frame of the scene end, it moves to the
 * next frame's start: with rate 3000, duration 10000 and time 9990, the result is 10000.
 */
val Activity.currentAddLayerStartTime: Int get() {
    val duration = scene?.duration
    val time = currentTime
    val fps = scene?.framesPerHundredSeconds ?: 3000
    // Within half a frame of the scene end, start at the following frame
    if (duration != null && duration > 50000 / fps && time >= duration - 50000 / fps) {
        val frame = ((currentTime + 100000 / fps).toLong() * fps / 100000).toInt()
        return (frame * 100000L / maxOf(1, fps)).toInt()
    }
    return currentFrameStartTime
}
/**
 * Matching end time: with rate 3000, duration 10000 and time 9990 it gives 10032, otherwise
 * currentFrameEndTime.
 */
val Activity.currentAddLayerEndTime: Int get() {
    val duration = scene?.duration
    val time = currentTime
    val fps = scene?.framesPerHundredSeconds ?: 3000
    // Within half a frame of the scene end, end with the following frame
    if (duration != null && duration > 50000 / fps && time >= duration - 50000 / fps) {
        val frame = ((currentTime + 100000 / fps).toLong() * fps / 100000).toInt()
        return ((frame + 1L) * 100000 / maxOf(1, fps) - 1).toInt()
    }
    return currentFrameEndTime
}
/**
 * The receiver must be both View and Activatable, so notifyViewBackHandlers can check view state
 * and isActive on one object. Only a weak reference is kept, so registration does not keep the
 * view alive. Registering the same view twice adds two entries.
 */
fun <T> T.registerBackHandler() where T : View, T : Activatable {
    viewRefs.add(WeakReference<Activatable>(this))
    viewRefs.removeAll(ClearedRefFilter)
}

/**
 * True as soon as one registered view has this controller as its context, is attached, is visible
 * and is active; false otherwise, including for an empty list. The return true inside the inline
 * forEach leaves the whole function, while return@forEach only moves on to the next entry. Nothing
 * is called on a handler except isActive.
 */
fun PlayerController.notifyViewBackHandlers(): Boolean = viewRefs.run {
    // Pruning first stops the list from filling with dead entries. The loop still checks for null,
    // because a reference can clear at any time.
    removeAll(ClearedRefFilterChecked)
    forEach({
        val handler = it.get()
        val view = handler as? View
        if (handler != null && view != null && view.context == this@notifyViewBackHandlers && view.isAttachedToWindow && view.visibility == View.VISIBLE && handler.isActive()) {
            return true
        } else {
            return@forEach
        }
    })
    return false
}

/* The fragment accessors above, in the call form that the setting panels use. */
fun Fragment.getFragmentSceneHolder(): SceneHolder? = sceneHolder
fun Fragment.getFragmentSelectedElement(): SceneElement? = selectedSceneElement
fun Fragment.getFragmentCurrentTime(): Int = currentTime
fun Fragment.getElementFractionalTime(): Float = fractionalTime

/** The scene accessors above, called with their fragment, activity or view as the first argument. */
object SceneHelpers {
    @JvmStatic fun getFragmentSceneHolder(fragment: Fragment): SceneHolder? = fragment.sceneHolder
    @JvmStatic fun sceneHolder(fragment: Fragment): SceneHolder? = fragment.sceneHolder

    @JvmStatic fun getScene(fragment: Fragment): Scene? = fragment.scene
    @JvmStatic fun getScene(activity: Activity): Scene? = activity.scene
    @JvmStatic fun getScene(view: View): Scene? = view.scene
    @JvmStatic fun sceneOf(fragment: Fragment): Scene? = fragment.scene
    @JvmStatic fun getActivityScene(activity: Activity): Scene? = activity.scene

    @JvmStatic fun getProjectIdOf(fragment: Fragment): String? = fragment.projectId
    @JvmStatic fun projectId(fragment: Fragment): String? = fragment.projectId

    @JvmStatic fun getFragmentSelectedElement(fragment: Fragment): SceneElement? = fragment.selectedSceneElement
    @JvmStatic fun getSelectedElement(fragment: Fragment): SceneElement? = fragment.selectedSceneElement
    @JvmStatic fun getSelectedElement(activity: Activity): SceneElement? = activity.selectedSceneElement
    @JvmStatic fun getSelectedElement(view: View): SceneElement? = view.selectedSceneElement
    @JvmStatic fun getActivitySelectedElement(activity: Activity): SceneElement? = activity.selectedSceneElement

    @JvmStatic fun getFragmentCurrentTime(fragment: Fragment): Int = fragment.currentTime
    @JvmStatic fun fragmentCurrentTime(fragment: Fragment): Int = fragment.currentTime
    @JvmStatic fun currentTime(fragment: Fragment): Int = fragment.currentTime
    @JvmStatic fun getActivityCurrentTime(activity: Activity): Int = activity.currentTime

    @JvmStatic fun getFragmentCurrentFrame(fragment: Fragment): Int = fragment.currentFrame
    @JvmStatic fun fragmentCurrentFrame(fragment: Fragment): Int = fragment.currentFrame
    @JvmStatic fun getCurrentFrame(fragment: Fragment): Int = fragment.currentFrame
    @JvmStatic fun getCurrentFrame(activity: Activity): Int = activity.currentFrame
    @JvmStatic fun currentFrame(activity: Activity): Int = activity.currentFrame
    @JvmStatic fun getFragmentFrameEndTime(fragment: Fragment): Int = fragment.currentFrameEndTime
    @JvmStatic fun getElementFractionalTime(fragment: Fragment): Float = fragment.fractionalTime

    /**
     * Runs update once when scene, selection and holder all exist, and nothing otherwise.
     */
    @JvmStatic fun updateSceneElement(fragment: Fragment, update: (Scene, SceneElement) -> SceneElement) =
        fragment.updateSceneElement { scene, element -> update(scene, element) }

    /** Applies [edit] to the selected element; an edit that gives null leaves it as it is. */
    @JvmStatic fun navigateToAction(fragment: Fragment, edit: (Scene, SceneElement) -> SceneElement?) =
        fragment.updateSceneElement { scene, element -> edit(scene, element) ?: element }

    /** The editor's views follow the scene holder's listeners, so after an edit there is nothing more to refresh. */
    @JvmStatic fun updateSelectedElement(fragment: Fragment) = Unit
    @JvmStatic fun updateTimeline(fragment: Fragment) = Unit

    /**
     * Every observer accessor here returns the same object, the fragment's observer or the no-op
     * one. None of them starts a batch, captures state or begins an edit by itself.
     */
    @JvmStatic fun getFragmentPicker(fragment: Fragment): UndoHistory.Observer = fragment.fragmentPicker
    @JvmStatic fun fragmentPicker(fragment: Fragment): UndoHistory.Observer = fragment.fragmentPicker
    @JvmStatic fun captureState(fragment: Fragment): UndoHistory.Observer = fragment.fragmentPicker
    @JvmStatic fun beginUndoBatch(fragment: Fragment): UndoHistory.Observer = fragment.fragmentPicker
    @JvmStatic fun beginKeypadEdit(fragment: Fragment): UndoHistory.Observer = fragment.fragmentPicker
    @JvmStatic fun observeUndoHistory(fragment: Fragment): UndoHistory.Observer = fragment.fragmentPicker
    @JvmStatic fun currentObserver(fragment: Fragment): UndoHistory.Observer = fragment.fragmentPicker
    /**
     * Takes any Context: only a PlayerController yields its loader, and any other context gets the
     * no-op observer.
     */
    @JvmStatic fun getPickerFromContext(context: Context): UndoHistory.Observer = context.picker
    @JvmStatic fun getHostSettings(activity: Activity): MessageDialog = activity.hostSettings

    @JvmStatic fun finishWithResult(fragment: Fragment, resultCode: Int, data: Intent?, isKeyable: Boolean) =
        fragment.finishWithResult(resultCode, data, isKeyable)
    /**
     * Uses the default isKeyable of true, so the picked colour is keyframed.
     */
    @JvmStatic fun finishWithResultOrDefault(fragment: Fragment, resultCode: Int, data: Intent?) =
        fragment.finishWithResult(resultCode, data)

    /** [keyframes] with [existing] replaced by [replacement]. */
    @JvmStatic fun <T> replaceKeyframe(keyframes: List<Keyframe<T>>, existing: Keyframe<T>, replacement: Keyframe<T>): List<Keyframe<T>> =
        keyframes.map { if (it === existing) replacement else it }
}
