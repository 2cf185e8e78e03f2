package app.editor.params

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.getVisualEffectsInOrder
import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef
import app.rewards.FeatureUnlocker2
import app.ui.binding.ListItemBinding3
import app.util2.moveElement
import com.prinovo.app.motion.R
import com.prinovo.app.motion.scene.visualeffect.visualEffectById

/**
 * Adapter that presents the list of visual effects that belong to a [SceneElement].
 */
internal class EffectListAdapter(
    private val element: SceneElement,
    private val onAddEffectClickListener: () -> Unit,
    private val onToggleVisibilityListener: (Int) -> Unit,
    private val onEffectSettingsClickListener: (View, Int, String) -> Unit,
    private var autoSelectEffect: Boolean,
    private val featureUnlockManager: FeatureUnlocker2,
    private val iapManager: LicenseManager,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var visualEffects: List<KeyableVisualEffectRef> = element.getVisualEffectsInOrder()

    /** Binds the effect row at [position]: its name, its visibility switch and its lock. */
    fun bindEffect(holder: EffectViewHolder, position: Int) {
        val effect = visualEffects[position]
        holder.binding.title.text = visualEffectById(effect.id)?.name ?: effect.id
        holder.binding.secondaryIcon.isActivated = !effect.hidden
        // The row's position when tapped: a drag or swipe moves rows without drawing them again.
        holder.binding.secondaryIcon.setOnClickListener { onToggleClick(this, holder.bindingAdapterPosition.takeIf { it >= 0 } ?: position, it) }
        holder.binding.actionIcon.setOnClickListener(ActionClickListener3())
        holder.itemView.setOnClickListener(EffectItemClickListener(this, holder, position, effect))
        bindLockState(effect, this, holder, position)
        if (autoSelectEffect && position == visualEffects.lastIndex) {
            autoSelectEffect = false
            onEffectSettingsClickListener(holder.itemView, position, effect.id)
        }
    }

    /** Whether the effect at [index] stays locked: the licence is not active and it was not unlocked otherwise. */
    fun isEffectLocked(index: Int): Boolean =
        !iapManager.hasActiveLicense() && !featureUnlockManager.isEffectUnlocked(visualEffects[index].id)

    /** The effects, then one row that adds an effect. */
    override fun getItemCount(): Int = visualEffects.size + 1

    override fun getItemViewType(position: Int): Int =
        if (position < visualEffects.size) R.layout.effect_list_item else R.layout.item_add_user_param

    fun createEffectViewHolder(parent: ViewGroup, viewType: Int): EffectViewHolder {
        val holder = EffectViewHolder(ListItemBinding3.inflate(LayoutInflater.from(parent.context), parent, false))
        if (viewType == R.layout.item_add_user_param) {
            holder.binding.title.setText(R.string.effect_add_name)
            listOf(holder.binding.thumbnail, holder.binding.overlay, holder.binding.actionIcon, holder.binding.secondaryIcon)
                .forEach { it.visibility = View.GONE }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is EffectViewHolder) return
        if (position < visualEffects.size) bindEffect(holder, position)
        else holder.itemView.setOnClickListener(EffectRowClickListener(this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = createEffectViewHolder(parent, viewType)

    /** Whether the rows at [from] and [to] are both effects, so one may move to the other. */
    fun canMoveItem(from: Int, to: Int): Boolean = from in visualEffects.indices && to in visualEffects.indices

    /** Moves the effect row at [from] to [to]; rows outside the effects (the add row) don't move. */
    fun moveItem(from: Int, to: Int): Boolean {
        if (from !in visualEffects.indices || to !in visualEffects.indices) return false
        visualEffects = visualEffects.moveElement(from, to)
        notifyItemMoved(from, to)
        return true
    }

    /** Drops the effect row at [position] from the list shown. */
    fun removeItem(position: Int) {
        if (position !in visualEffects.indices) return
        visualEffects = visualEffects.toMutableList().apply { removeAt(position) }
        notifyItemRemoved(position)
    }

    class EffectViewHolder(itemBinding: ListItemBinding3) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ListItemBinding3 = itemBinding
    }

    companion object {
        @JvmStatic
        private fun openEffectSettings(
            adapter: EffectListAdapter,
            holder: EffectViewHolder,
            position: Int,
            effect: KeyableVisualEffectRef,
            view: View
        ) = adapter.onEffectSettingsClickListener(view, holder.bindingAdapterPosition.takeIf { it >= 0 } ?: position, effect.id)

        @JvmStatic
        private fun toggleVisibility(adapter: EffectListAdapter, position: Int, view: View) {
            adapter.onToggleVisibilityListener(position)
            view.isActivated = !view.isActivated
        }

        /** The drag handle takes its own clicks, so that they don't open the row. */
        @JvmStatic
        private fun consumeClick(view: View) = Unit

        /** A click on an effect row opens that effect's settings. */
        @JvmStatic
        fun onEffectItemClick(
            adapter: EffectListAdapter,
            holder: EffectViewHolder,
            position: Int,
            effect: KeyableVisualEffectRef,
            view: View
        ) = openEffectSettings(adapter, holder, position, effect, view)

        @JvmStatic
        fun onActionClick(view: View) = consumeClick(view)

        /** Shows the lock over a locked effect's row. */
        @JvmStatic
        fun bindLockState(effect: KeyableVisualEffectRef, adapter: EffectListAdapter, holder: EffectViewHolder, position: Int) =
            showLock(effect, adapter, holder, position)

        /** The visibility switch of the row at [position] shows or hides that effect. */
        @JvmStatic
        fun onToggleClick(adapter: EffectListAdapter, position: Int, view: View) = toggleVisibility(adapter, position, view)

        /** The last row adds an effect. */
        @JvmStatic
        fun onRowClick(adapter: EffectListAdapter, view: View) = addEffect(adapter, view)

        @JvmStatic
        private fun addEffect(adapter: EffectListAdapter, view: View) = adapter.onAddEffectClickListener()

        @JvmStatic
        private fun showLock(effect: KeyableVisualEffectRef, adapter: EffectListAdapter, holder: EffectViewHolder, position: Int) {
            holder.binding.overlay.visibility = if (adapter.isEffectLocked(position)) View.VISIBLE else View.GONE
        }
    }
}
