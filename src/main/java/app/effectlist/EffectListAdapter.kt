/*
 * Shows a list of layer items as media cards in a RecyclerView. setItems swaps in a whole new list
 * and redraws every row, onCreateViewHolder inflates one card binding per row, and
 * onBindViewHolder hands the item at a position to its holder. The holder fills the title, avatar,
 * thumbnail and subtitle according to the item's subtype.
 */
package app.effectlist

import android.content.res.ColorStateList
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import wellafen.BenefitType
import app.logging2.TaggedLog
import app.strings.resolveLocalizedString
import app.ui.binding.MediaCardBinding
import com.prinovo.app.motion.R
import com.prinovo.app.motion.easing.getIcon
import com.prinovo.app.motion.easing.getLabelResource
import com.prinovo.app.motion.scene.visualeffect.visualEffectById
import com.facebook.drawee.backends.pipeline.Fresco
import compat.ContextResourceCompat
import text.StringTable

class EffectListAdapter: RecyclerView.Adapter<EffectListAdapter.EffectViewHolder>() {

    /**
     * Starts empty, so the item count is zero until setItems is called.
     */
    private var items: List<LayerItem> = emptyList()

    inner class EffectViewHolder(private val binding: MediaCardBinding): RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: LayerItem) {
            // Each branch sets the visibility of both the avatar and the thumbnail, so a recycled
            // row does not keep the previous item's visibility. A LayerItem that matches none of
            // these three types gets only its subtitle set.
            when(item) {
                is EasingItem -> {
                    binding.title.text = itemView.resources.getString(getLabelResource(item.easing))
                    binding.avatar.setImageDrawable(ResourcesCompat.getDrawable(itemView.resources, item.easing.getIcon(), itemView.context.theme))
                    // Easing icons are tinted with the accent colour; the ResourceItem branch sets
                    // the tint back to null so a recycled row does not keep this tint.
                    binding.avatar.imageTintList = ColorStateList.valueOf(itemView.resources.getColor(R.color.colorAccent))
                    binding.avatar.visibility = View.VISIBLE
                    binding.thumbnail.visibility = View.GONE
                }
                is StringItem -> {
                    // The effect can be null, and a null effect or a null thumbnail falls through
                    // to the run block, which hides the thumbnail view.
                    val visualEffect = visualEffectById(item.id)

                    // The rewritten path joins the remaining segments with no separator, so
                    // segments a, b and c become the path "bc".
                    visualEffect?.thumbnail?.let { Uri.parse(it) }?.let { originalThumbnail ->

                        val thumbnail = if (originalThumbnail.scheme == StringTable.decode("", 192) && originalThumbnail.pathSegments.firstOrNull() == StringTable.decode("", -41)) {
                            // Matching thumbnails get another scheme and lose their first path segment
                            originalThumbnail.buildUpon().scheme(StringTable.decode("", 34)).path(originalThumbnail.pathSegments.drop(1).joinToString("")).build()
                        } else {
                            originalThumbnail
                        }

                        TaggedLog.logDebugObject(this) {
                            "${StringTable.decode("", -25)}${visualEffect.thumbnail}${StringTable.decode("", 6)}$thumbnail"
                        }


                        binding.thumbnail.visibility = View.VISIBLE
                        // The Fresco controller loads the final URI into the view and starts
                        // animated images once they are loaded.
                        binding.thumbnail.setController(Fresco.newDraweeControllerBuilder().setUri(thumbnail).setAutoPlayAnimations(true).build())
                        binding.title.text = visualEffect.localizedStrings.resolveLocalizedString(itemView.context, visualEffect.name)
                    } ?: run {
                        binding.thumbnail.visibility = View.GONE
                    }
                    binding.avatar.visibility = View.GONE
                }
                is ResourceItem -> {
                    // A CAMERA license picks the enterprise label, and any other value picks the
                    // simple one.
                    binding.title.text = itemView.resources.getString(if (item.license == BenefitType.CAMERA) {
                        R.string.label_let_these_customers_finish_their_purchase_enterprise_support
                    } else {
                        R.string.label_let_these_customers_finish_their_purchase_simple_support
                    })
                    binding.avatar.setImageDrawable(ContextResourceCompat.getDrawable(itemView.context, item.resourceId))
                    binding.avatar.imageTintList = null
                    binding.avatar.visibility = View.VISIBLE
                    binding.thumbnail.visibility = View.GONE
                }
            }

            // Runs after every branch, so each row's subtitle comes from the item's label.
            binding.subtitle.text = item.label
        }
    }

    fun setItems(items: List<LayerItem>) {
        this.items = items
        // Rebinds every visible row, because no per-item changes are computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EffectViewHolder {
        // Passes false for attachToParent because RecyclerView attaches the row view itself.
        return EffectViewHolder(MediaCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: EffectViewHolder, position: Int) {
        holder.bindItem(items[position])
    }
}
