package app.editor.params

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.getVisualEffectsInOrder
import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef
import app.editor.params.ParameterBinding
import features.FeatureUnlockManager

/**
 * Adapter that presents the list of visual effects that belong to a [SceneElement].
 */
internal class EffectListAdapter(
    private val element: SceneElement,
    private val onAddEffectClickListener: () -> Unit,
    private val onToggleVisibilityListener: (Int) -> Unit,
    private val onEffectSettingsClickListener: (View, Int, String) -> Unit,
    private var autoSelectEffect: Boolean,
    private val featureUnlockManager: FeatureUnlockManager,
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

    class EffectViewHolder(itemBinding: ParameterBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ParameterBinding = itemBinding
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
