/*
 * Shows the selected scene element's visual effects as a list that can be dragged to reorder and
 * swiped to remove, and writes every change back through updateSceneElement as a function from
 * scene and element to a new element. Adding goes through an activity-result launcher for the
 * effect browser. The returned id becomes a new entry in both visualEffects and visualEffectOrder,
 * and the adapter is then rebuilt from the re-read element. Reordering is deferred: the touch
 * callback records the first drag position and the latest target, commits a single move in
 * clearView, and then resets both. featureUnlockManager and iapManager must be set before
 * onViewCreated, because the adapter is built there.
 */
package app.editor.params

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.activities.effectbrowser.EffectBrowserActivity
import com.prinovo.app.motion.scene.userparam.getDefaultKeyableUserParameterValue
import com.prinovo.app.motion.scene.visualeffect.nextEffectInstanceId
import com.prinovo.app.motion.scene.visualeffect.visualEffectById
import android.view.LayoutInflater
import android.view.View
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.rewards.FeatureUnlocker2
import com.prinovo.account.LicenseManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.lens.Lens
import app.lens.MapKeyLens2
import app.lens.PropertyPath
import app.motion.time.getElementFractionalTime
import app.motion.time.getFragmentSelectedElement
import app.motion.time.updateSceneElement
import app.util2.moveElement
import com.prinovo.app.motion.R
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.copyWithValueForTime
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef

class EffectsEditor : Fragment() {
    // Effects list view
    private lateinit var recyclerView: RecyclerView

    /** Whether an effect's control is being edited. */
    var editing: Boolean = false
        /**
         * The flag can only be changed through clearEditing, either on the instance or through the
         * companion forwarder.
         */
        private set

    /** Marks an edit as in progress or ended. */
    fun clearEditing(editing: Boolean) {
        // Stores whichever value is passed, so the same call both starts and ends an edit.
        this.editing = editing
    }

    /** Redraws the effects list shown for the selected element. */
    fun refreshEffects() {
        // The guard avoids reading the lateinit list before onCreateView has run, which would
        // throw; a list with no adapter is skipped.
        if (::recyclerView.isInitialized) recyclerView.adapter?.notifyDataSetChanged()
    }

    /** Set by the editor's injector: what unlocks single effects, and the account's licence. */
    lateinit var featureUnlockManager: FeatureUnlocker2
    /**
     * Both are read in onViewCreated and addEffect, so they must be assigned before the view is
     * created.
     */
    lateinit var iapManager: LicenseManager

    /** The selected layer's effects, in order, with a row that adds one; rows drag to reorder and swipe away. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        recyclerView = RecyclerView(inflater.context)
        // The list lies over the editor's bottom, below the preview, on a background of its own.
        recyclerView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        recyclerView.setBackgroundResource(R.color.primary_background)
        recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        // The callback is an inner class so it can read the selected element and call
        // updateSceneElement on this fragment.
        ItemTouchHelper(EffectReorderCallback()).attachToRecyclerView(recyclerView)
        return recyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no selected element no adapter is set, and the list stays empty.
        val element = getFragmentSelectedElement() ?: return
        recyclerView.adapter = EffectListAdapter(element, ::openEffectBrowser, ::toggleEffectVisibility, ::openEffectSettings, false, featureUnlockManager, iapManager)
    }

    /** The effect browser, opened by the list's add row; the effect it hands back is added to the selected layer. */
    private val effectBrowser = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val effectId = EffectBrowserActivity.pickedEffectId(result.data)
        // A cancelled result or a missing id leaves the scene unchanged.
        if (result.resultCode == Activity.RESULT_OK && effectId != null) addEffect(effectId)
    }

    private fun openEffectBrowser() {
        // The source extra is null when the hosting activity is not an EditActivity.
        effectBrowser.launch(Intent(requireContext(), EffectBrowserActivity::class.java)
            .putExtra(EffectBrowserActivity.EXTRA_SOURCE, (activity as? EditActivity)?.currentSourceName()))
    }

    /** Adds the effect [effectId] after the selected layer's effects, with its parameters at their defaults, and shows it. */
    private fun addEffect(effectId: String) {
        // An id with no known effect returns before any scene update.
        val effect = visualEffectById(effectId) ?: return
        updateSceneElement { _, element ->
            val instanceId = maxOf((element.visualEffects.keys.maxOrNull() ?: 0L) + 1, nextEffectInstanceId())
            // Parameters for which getDefaultKeyableUserParameterValue returns null are left out
            // of the map.
            val parameters = effect.parameters.mapNotNull { p -> getDefaultKeyableUserParameterValue(p)?.let { p.name to it } }.toMap()
            // The id goes into both the map and the order list, so the new effect is drawn last
            // and starts expanded.
            element.copy(
                visualEffects = element.visualEffects + (instanceId to KeyableVisualEffectRef(effect.id, instanceId, parameters, expanded = true)),
                visualEffectOrder = element.visualEffectOrder + instanceId,
            )
        }
        // The element is re-read after the update and the adapter replaced, so the list reflects
        // the new effect.
        val element = getFragmentSelectedElement() ?: return
        recyclerView.adapter = EffectListAdapter(element, ::openEffectBrowser, ::toggleEffectVisibility, ::openEffectSettings, false, featureUnlockManager, iapManager)
    }

    /** Opens the parameter rows of the selected layer's effect at [position] over the editor. */
    private fun openEffectSettings(view: View, position: Int, effectId: String) {
        // The list position is mapped to an instance id through visualEffectOrder; a position past
        // the last effect returns without opening anything.
        val instanceId = getFragmentSelectedElement()?.visualEffectOrder?.getOrNull(position) ?: return
        // Added on the back stack over android.R.id.content, so Back removes the settings and
        // returns to this list.
        parentFragmentManager.beginTransaction().add(android.R.id.content, EffectSettingsFragment.newInstance(instanceId)).addToBackStack(null).commit()
    }

    /** Shows or hides the selected layer's effect at [index]. */
    private fun toggleEffectVisibility(index: Int) = updateSceneElement { _, element ->
        val instanceId = element.visualEffectOrder.getOrNull(index)
        // An index out of range, or an id missing from the map, returns the element unchanged.
        val effect = instanceId?.let { element.visualEffects[it] }
        if (effect == null) element
        else element.copy(visualEffects = element.visualEffects + (instanceId to effect.copy(hidden = !effect.hidden)))
    }

    /**
     * A static forwarder to the instance method, for callers that use the class rather than the
     * fragment.
     */
    companion object {
        @JvmStatic
        fun clearEditing(editor: EffectsEditor, editing: Boolean) = editor.clearEditing(editing)
    }

    // ---- Drag & drop for Effects list ----
    // Drag up/down, swipe left
    inner class EffectReorderCallback : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.LEFT) {
        /**
         * Both fields persist across the onMove calls of one drag; NO_POSITION means no drag is in
         * progress.
         */
        private var dragStartPosition = RecyclerView.NO_POSITION
        private var targetPosition = RecyclerView.NO_POSITION

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val element = getFragmentSelectedElement() ?: return false
            // Only the first onMove records the start, so it stays the original row even after
            // many intermediate swaps.
            if (dragStartPosition == RecyclerView.NO_POSITION) {
                dragStartPosition = viewHolder.adapterPosition
            }
            // The target is clamped to the last effect, so with three effects an adapter target of
            // 3 is stored as 2.
            targetPosition = target.adapterPosition.coerceAtMost(element.visualEffectOrder.lastIndex)
            val adapter = recyclerView.adapter as? EffectListAdapter ?: return false
            // The adapter receives the unclamped positions; its result tells ItemTouchHelper
            // whether the rows moved.
            return adapter.moveItem(viewHolder.adapterPosition, target.adapterPosition)
        }

        fun getDragStartPosition()= dragStartPosition

        fun getTargetPosition()=targetPosition

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // NO_POSITION means the holder is no longer bound, so the list is redrawn to bring the
            // swiped row back.
            val position = viewHolder.absoluteAdapterPosition
            if (position == RecyclerView.NO_POSITION) {
                (recyclerView.adapter)?.notifyDataSetChanged()
                return
            }
                (recyclerView.adapter as? EffectListAdapter)?.removeItem(position)
            // The adapter drops the row first, then the scene order is updated through
            // RemoveEffectAtIndex.
            updateSceneElement(RemoveEffectAtIndex(position))
        }

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // The "add" row cannot be dragged or swiped
            if (viewHolder is EffectListAdapter.EffectViewHolder && viewHolder.itemViewType == R.layout.item_add_user_param) {
                // Zero flags disable both drag and swipe for this row.
                return 0
            }
            return super.getMovementFlags(recyclerView, viewHolder)
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            val element = getFragmentSelectedElement()
            // A move is committed only when the start is a valid effect index, a target was set,
            // and it differs from the start; a row dropped where it began writes nothing.
            if (element != null && dragStartPosition in 0 until element.visualEffectOrder.size && targetPosition != RecyclerView.NO_POSITION && dragStartPosition != targetPosition) {
                updateSceneElement(EffectOrderMoveLambda())
            }
            // The reset runs whether or not a move was committed, so the next drag starts fresh.
            dragStartPosition = RecyclerView.NO_POSITION
            targetPosition = RecyclerView.NO_POSITION
            super.clearView(recyclerView, viewHolder)
        }

        /**
         * Reads the positions through the getters when invoked, so it must run before clearView
         * resets them to NO_POSITION.
         */
        private inner class EffectOrderMoveLambda : (Scene, SceneElement) -> SceneElement {
            override fun invoke(s: Scene, e: SceneElement): SceneElement =
                e.copy(visualEffectOrder = e.visualEffectOrder.moveElement(getDragStartPosition(), getTargetPosition()))
        }

        private inner class RemoveEffectAtIndex(private val index: Int) : (Scene, SceneElement) -> SceneElement {
            override fun invoke(scene: Scene, element: SceneElement): SceneElement {
                // Removes only the id from the order list; an out-of-range index leaves the
                // element unchanged.
                return if (index in element.visualEffectOrder.indices) {
                    val updatedOrder = element.visualEffectOrder.toMutableList().apply { removeAt(index) }

                    element.copy(visualEffectOrder = updatedOrder)
                } else {
                    element
                }
            }
        }

        }

    // Scoped vec2 update helper (single-arg invoke)
    private inner class KeyableVec2Updater(
        private val scene: Scene,
        private val element: SceneElement,
        private val vec: Vector2D
    ) : (Keyable<Vector2D>) -> Keyable<Vector2D> {
        /**
         * Writes vec at the element's current fractional time through copyWithValueForTime.
         */
        override fun invoke(k: Keyable<Vector2D>): Keyable<Vector2D> {
            return k.copyWithValueForTime(scene, element, getElementFractionalTime(), vec)
        }
    }



    // Marks the effect as locally applied, then sets the vec2 value of the user parameter at the current time
    private inner class Vec2KeyframeUpdater(
        private val lens: Lens<SceneElement, KeyableVisualEffectRef>,
        private val userParameter: UserParameter,
        private val vec: Vector2D,
    ) : (Scene, SceneElement) -> SceneElement {
        override fun invoke(scene: Scene, element: SceneElement): SceneElement {
            // Path from the element to the locallyApplied flag of the effect selected by lens.
            val p1= PropertyPath(
                SceneElement::class,
                KeyableVisualEffectRef::locallyApplied.returnType,
                lens,
                KeyableVisualEffectRef::locallyApplied,
            )
            // Path to that effect's parameters map, which also supplies the entry type used below.
            val p2 = PropertyPath(
                SceneElement::class,
                KeyableVisualEffectRef::parameters.returnType,
                lens,
                KeyableVisualEffectRef::parameters,
            )
            // Narrows the map to the entry keyed by userParameter.name.
            val p3= MapKeyLens2(SceneElement::class,
                p2.getType().arguments[0].type!!,
                p2,
                userParameter.name,
                )
            // Path to the vec2DValue of that parameter entry.
            val p4 = PropertyPath(SceneElement::class,
                KeyableUserParameterValue::vec2DValue.returnType,
                p3,
                KeyableUserParameterValue::vec2DValue)
            // Sets locallyApplied to true first, then updates the vec2 keyframe on that result, so
            // both changes land in one returned element.
            return p1.set(element, true).let { p4.modify(it, KeyableVec2Updater(scene, element, vec)) }
        }
    }
}
