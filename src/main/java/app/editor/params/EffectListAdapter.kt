package app.editor.params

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

    // The adapter's logic is implemented in native code.
    external fun JrO(holder: EffectViewHolder, position: Int)

    external fun Lpi(index: Int): Boolean

    external override fun getItemCount(): Int

    external override fun getItemViewType(position: Int): Int

    external fun jSk(parent: ViewGroup, viewType: Int): EffectViewHolder

    external override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    external override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    external fun pyv(from: Int, to: Int): Boolean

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
        private external fun Bq3(
            adapter: EffectListAdapter,
            holder: EffectViewHolder,
            position: Int,
            effect: KeyableVisualEffectRef,
            view: View
        )

        @JvmStatic
        private external fun Dmx(adapter: EffectListAdapter, position: Int, view: View)

        @JvmStatic
        private external fun I4t(view: View)

        @JvmStatic
        external fun J(
            adapter: EffectListAdapter,
            holder: EffectViewHolder,
            position: Int,
            effect: KeyableVisualEffectRef,
            view: View
        )

        @JvmStatic
        external fun f(view: View)

        @JvmStatic
        external fun km(effect: KeyableVisualEffectRef, adapter: EffectListAdapter, holder: EffectViewHolder, position: Int)

        @JvmStatic
        external fun pdH(adapter: EffectListAdapter, position: Int, view: View)

        @JvmStatic
        external fun q(adapter: EffectListAdapter, view: View)

        @JvmStatic
        private external fun s(adapter: EffectListAdapter, view: View)

        @JvmStatic
        private external fun t4x(effect: KeyableVisualEffectRef, adapter: EffectListAdapter, holder: EffectViewHolder, position: Int)
    }
}
