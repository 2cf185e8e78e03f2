/*
 * Drives the editor timeline under Robolectric. openEditor loads a shape layer (0–2000 ms) and a
 * text layer (1000–3000 ms) whose gain is keyed at a quarter and three quarters of its length. It
 * then lays out the property recycler at 1080x600 so that clip views exist. Tests find clips by
 * item id, send synthetic touches and check scene times, selection, undo, trimming, speed scaling,
 * keyframe dragging, scrolling, pinch zoom and playback following. Expected positions come from
 * the layout manager's leftInset and pixelsPerSecond. Layout has to run again after any change of
 * selection, mode or adapter, because clipOf sees only attached children.
 */
package app.timeline2

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.activities.edit.widgets.TimelineLayoutManager
import com.prinovo.app.motion.scene.Keyframe
import com.prinovo.app.motion.scene.KeyableFloat
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class TimelineTest {

    private fun openEditor(): EditActivity {
        val activity = Robolectric.buildActivity(EditActivity::class.java).setup().get()
        // The scene is replaced after the activity is set up, so the layout that follows binds
        // clips for these two layers.
        activity.sceneHolder.rootScene = Scene(totalTime = 3000, elements = listOf(
            SceneElement(SceneElementType.Shape, 0, 2000, id = 1L),
            SceneElement(SceneElementType.Text, 1000, 3000, id = 2L,
                gain = KeyableFloat(true, listOf(Keyframe(0.25f, 1f), Keyframe(0.75f, 0f)))),
        ))
        layout(activity)
        return activity
    }

    /**
     * Exact measure specs give the recycler a fixed 1080x600 size, and the idle runs work posted
     * during layout.
     */
    private fun layout(activity: EditActivity) {
        val rv = activity.binding.propertyRecycler
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 600)
        ShadowLooper.idleMainLooper()
    }

    private fun clipOf(activity: EditActivity, id: Long): View {
        val rv = activity.binding.propertyRecycler
        // Only attached child views are searched; first throws NoSuchElementException if the clip
        // is not laid out.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { rv.getChildViewHolder(it).let { h -> h is TimelineClipViewHolder && h.itemId == id } }
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // Coordinates are relative to the view receiving the event, and down time equals event
        // time.
        val e = MotionEvent.obtain(now, now, action, x, y, 0)
        view.dispatchTouchEvent(e)
        e.recycle()
    }

    @Test
    fun clipsLieAtTheirTimesWithThePlayheadAndATapSelectsTheLayer() {
        val activity = openEditor()
        val lm = activity.binding.propertyRecycler.layoutManager as TimelineLayoutManager
        val pxPerMs = lm.pixelsPerSecond / 1000f
        val first = clipOf(activity, 1L)
        // The shape spans 0–2000 ms, so it starts at the inset and is 2000 ms of pixels wide,
        // rounded as the layout rounds it.
        assertEquals(lm.leftInset to lm.leftInset + (2000 * pxPerMs).roundToInt(), first.left to first.right)
        val second = clipOf(activity, 2L)
        assertEquals(lm.leftInset + (1000 * pxPerMs).roundToInt(), second.left)
        assertEquals(lm.leftInset + (3000 * pxPerMs).roundToInt(), second.right)

        activity.seekTo(1500)
        // The playhead sits 1500 ms of pixels right of the inset.
        assertEquals(lm.leftInset + (1500 * pxPerMs).roundToInt(), lm.playheadX)

        touch(second, MotionEvent.ACTION_DOWN, 10f, second.height / 2f)
        touch(second, MotionEvent.ACTION_UP, 10f, second.height / 2f)
        // A short tap near the clip's left edge selects only that layer.
        assertEquals(setOf(2L), activity.sceneHolder.selection.selectedElements)
    }

    @Test
    fun aSeekDrawsThePreviewAgain() {
        val activity = openEditor()
        val shown = activity.previewView.drawable
        activity.seekTo(2500)
        // Only the identity of the drawable is compared: a new drawable after seeking counts as a
        // redraw.
        assertNotSame(shown, activity.previewView.drawable)
    }

    @Test
    fun draggingAClipMovesTheLayerInTime() {
        val activity = openEditor()
        val clip = clipOf(activity, 2L)
        val y = clip.height / 2f
        touch(clip, MotionEvent.ACTION_DOWN, 50f, y)
        // The finger is held for 500 ms of looper time before moving; the cancelled-drag test
        // shows clips lifted after such a hold.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        // 100 pixels at 100 pixels a second: one second later.
        touch(clip, MotionEvent.ACTION_MOVE, 150f, y)
        touch(clip, MotionEvent.ACTION_UP, 150f, y)
        val moved = activity.sceneHolder.scene.elements.first { it.id == 2L }
        // Both ends move by 1000 ms: start 1000 → 2000 and end 3000 → 4000, so the length stays
        // the same.
        assertEquals(2000, moved.startTime)
        assertEquals(4000, moved.endTime)
        // The whole drag is one undo step.
        activity.undo()
        val back = activity.sceneHolder.scene.elements.first { it.id == 2L }
        assertEquals(1000 to 3000, back.startTime to back.endTime)
    }

    @Test
    fun aCancelledDragOfSelectedClipsPutsEveryLiftedClipDown() {
        val activity = openEditor()
        // Selecting both layers changes the bound clips, so layout runs again before the views are
        // read.
        activity.timelineAdapter.setSelection(setOf(1L, 2L))
        layout(activity)
        val first = clipOf(activity, 1L)
        val second = clipOf(activity, 2L)
        val y = second.height / 2f
        touch(second, MotionEvent.ACTION_DOWN, 50f, y)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        // The clip that was not touched is lifted too, because it is part of the selection.
        assertEquals(10f, first.translationZ)
        touch(second, MotionEvent.ACTION_MOVE, 150f, y)
        touch(second, MotionEvent.ACTION_CANCEL, 150f, y)
        // After a cancel both clips return to a translationZ of 0.
        assertEquals(0f to 0f, first.translationZ to second.translationZ)
    }

    /** Taps the clip of layer [id]: the timeline then shows that layer alone. */
    private fun selectLayer(activity: EditActivity, id: Long): View {
        // Once the layer is selected the adapter switches to SceneElementAdapter, so the clip is
        // looked up again after layout.
        val clip = clipOf(activity, id)
        touch(clip, MotionEvent.ACTION_DOWN, 10f, clip.height / 2f)
        touch(clip, MotionEvent.ACTION_UP, 10f, clip.height / 2f)
        layout(activity)
        assert(activity.binding.propertyRecycler.adapter is SceneElementAdapter)
        return clipOf(activity, id)
    }

    /** A finger on the clip's end handle moves it 100 px right. */
    private fun dragEndHandle(clip: View) {
        val y = clip.height / 2f
        // The press lands 4 px inside the clip's right edge, where the end handle is.
        val x = clip.width - 4f
        touch(clip, MotionEvent.ACTION_DOWN, x, y)
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        touch(clip, MotionEvent.ACTION_MOVE, x + 100f, y)
        touch(clip, MotionEvent.ACTION_UP, x + 100f, y)
    }

    @Test
    fun draggingTheSelectedLayersEndHandleTrimsIt() {
        val activity = openEditor()
        val clip = selectLayer(activity, 2L)
        dragEndHandle(clip)
        val trimmed = activity.sceneHolder.scene.elements.first { it.id == 2L }
        // The start stays at 1000 and the end moves to 4000. The old keyframe times 1500 and 2500
        // become (1500−1000)/3000 = 1/6 and 1500/3000 = 0.5.
        assertEquals(1000 to 4000, trimmed.startTime to trimmed.endTime)
        // The keyframes keep their scene times: 1500 ms and 2500 ms of the layer now 3000 ms long.
        assertEquals(listOf(1f / 6, 0.5f), trimmed.gain.keyframes.map { it.time })
    }

    @Test
    fun inSpeedEditModeTheEndHandleScalesEachKeyedSpeed() {
        val activity = openEditor()
        val holder = activity.sceneHolder
        // Only layer 2 gets a speed curve, keyed at 1 and 2.
        holder.rootScene = holder.rootScene.copy(elements = holder.rootScene.elements.map {
            if (it.id == 2L) it.copy(speedMap = KeyableFloat(true, listOf(Keyframe(0.25f, 1f), Keyframe(0.75f, 2f)))) else it
        })
        selectLayer(activity, 2L)
        // Changing the edit mode rebinds the clip, hence the layout before the handle is dragged.
        holder.editMode = R.id.element_speed_applier_id
        layout(activity)
        val clip = clipOf(activity, 2L)
        dragEndHandle(clip)
        val stretched = holder.scene.elements.first { it.id == 2L }
        assertEquals(1000 to 4000, stretched.startTime to stretched.endTime)
        // Two seconds made three: each speed two thirds of what it was, the curve kept.
        val ratio = 2000f / 3000f
        // Speeds 1 and 2 scaled by 2000/3000 become about 0.667 and 1.333.
        assertEquals(listOf(ratio, 2f * ratio), stretched.speedMap.keyframes.map { it.value })
    }

    @Test
    fun aKeyframeMarkTakesThePlayheadAndDragsTheKeyframe() {
        val activity = openEditor()
        val rv = activity.binding.propertyRecycler
        val clip = selectLayer(activity, 2L)
        val lm = rv.layoutManager as TimelineLayoutManager
        val pxPerMs = lm.pixelsPerSecond / 1000f
        // The first mark, at a quarter of the layer: 1500 ms. A tap goes through the timeline.
        val markX = clip.left + clip.width / 2f - 500 * pxPerMs
        val y = clip.top + clip.height / 2f
        tapTimeline(rv, markX + 3f, y)
        assertEquals(1500, activity.currentTime)

        // A long press on the second mark (2500 ms) and a drag of 20 pixels: 200 ms later.
        val second = clip.width / 2f + 500 * pxPerMs
        touch(clip, MotionEvent.ACTION_DOWN, second, y - clip.top)
        // A 600 ms hold precedes the move.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        touch(clip, MotionEvent.ACTION_MOVE, second + 20f, y - clip.top)
        touch(clip, MotionEvent.ACTION_UP, second + 20f, y - clip.top)
        val keyframes = activity.sceneHolder.scene.elements.first { it.id == 2L }.gain.keyframes
        assertEquals(0.25f, keyframes[0].time, 1e-4f)
        // 2500 + 200 = 2700 ms, and (2700 − 1000)/2000 = 0.85; the first keyframe stays at 0.25.
        assertEquals(0.85f, keyframes[1].time, 0.02f)

        // A tap beside the clip brings every layer back.
        tapTimeline(rv, 500f, rv.height - 10f)
        layout(activity)
        assert(rv.adapter is TimelineAdapter && activity.sceneHolder.selection.selectedElements.isEmpty())
    }

    /** A tap through the timeline itself (its tap check reads the time of the press from System.nanoTime). */
    private fun tapTimeline(rv: View, x: Float, y: Float) {
        // Both events carry this same down and event time.
        val down = System.nanoTime() / 1_000_000
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val e = MotionEvent.obtain(down, down, action, x, y, 0)
            rv.dispatchTouchEvent(e)
            e.recycle()
        }
    }

    private fun pinch(view: View, from: Float, to: Float) {
        val now = SystemClock.uptimeMillis()
        val props = Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        fun event(action: Int, count: Int, span: Float): MotionEvent {
            // Pointer 0 sits at 500 − span/2 and pointer 1 at 500 + span/2, so the distance
            // between them equals span; a one-pointer event carries only pointer 0.
            val coords = Array(count) { i -> MotionEvent.PointerCoords().apply { x = 500f + (if (i == 0) -span else span) / 2; y = 300f; pressure = 1f; size = 1f } }
            return MotionEvent.obtain(now, SystemClock.uptimeMillis(), action, count, props.copyOf(count).requireNoNulls(), coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        }
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 1, from))
        // The second finger's index, 1, is shifted into the action's pointer-index bits.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, from))
        // Ten moves widen the span from 200 to 400 in steps of 20 px.
        for (step in 1..10) view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 2, from + (to - from) * step / 10))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, to))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 1, to))
    }

    @Test
    fun theTimelineScrollsZoomsAndFollowsPlayback() {
        val activity = openEditor()
        val rv = activity.binding.propertyRecycler
        val lm = rv.layoutManager as TimelineLayoutManager
        val before = clipOf(activity, 2L).left
        // Scrolling 50 px moves the clip 50 px left; the scroll is then undone so later positions
        // are not offset.
        rv.scrollBy(50, 0)
        assertEquals(before - 50, clipOf(activity, 2L).left)
        rv.scrollBy(-50, 0)

        val zoom = lm.pixelsPerSecond
        pinch(rv, 200f, 400f)
        // Any fling left over from the pinch is stopped before the new zoom is laid out.
        rv.stopScroll()
        layout(activity)
        // Fingers twice as far apart: the time axis zooms in (the first moves go to the touch slop).
        assert(lm.pixelsPerSecond / zoom in 1.3f..2f)

        // The scene is lengthened to 60000 ms so that one second of playback stays inside it.
        activity.sceneHolder.rootScene = activity.sceneHolder.rootScene.copy(totalTime = 60000)
        activity.play()
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS)
        // The clips scroll under the playhead, which stays where time zero was.
        assertEquals(lm.leftInset.toFloat(), lm.playheadX.toFloat(), lm.pixelsPerSecond / 30f)
        assert(lm.currentTime > 0 && lm.scrollOffset > 0)
    }

    @Test
    fun keyframeMarksShowOnTheLayersClip() {
        val activity = openEditor()
        val marks = (activity.binding.propertyRecycler.getChildViewHolder(clipOf(activity, 2L)) as TimelineClipViewHolder).keyframeView
        // Mark times are fractions of the layer's length; the shape has no keyframes, so its list
        // is empty.
        assertEquals(listOf(0.25f, 0.75f), marks.altKeyframeTimes)
        val plain = (activity.binding.propertyRecycler.getChildViewHolder(clipOf(activity, 1L)) as TimelineClipViewHolder).keyframeView
        assertEquals(emptyList<Float>(), plain.altKeyframeTimes)
    }
}
