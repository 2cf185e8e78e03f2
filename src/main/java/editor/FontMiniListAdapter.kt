/*
 * Shows fonts in a RecyclerView with one of three row layouts chosen by position, and records a
 * selection when a row is tapped. getItemViewType returns a layout id, createFontViewHolder
 * inflates the matching binding, and ViewHolder.bind fills that binding's name and description
 * views. Each description is drawn in its own typeface, loaded asynchronously when not ready and
 * applied through applyTypeface. The shared selectedFont sets activation on every bind, and
 * handleClick updates it together with the visible rows.
 */
package editor

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.prinovo.app.motion.R
import com.prinovo.app.motion.fonts.FontFace
import com.prinovo.app.motion.fonts.FontRegistry
import app.ui.binding.ItemTextBinding
import app.ui.binding.LabelRowBinding
import app.ui.binding.MiniFontBrowserItemFavBinding
import fontfilter.FontFeature
import util.StringDecoder
import app.util2.forEachDirectChild

/**
 * Font list adapter. The first [recentSize] entries are recently used fonts; the first row
 * (when there are recent fonts) and the row at [recentSize] use their own layouts.
 */
class FontMiniListAdapter(
    private val fonts: List<FontFace>,
    private val recentSize: Int,
    var selectedFont: FontFace?,
    val onFontSelected: (FontFace) -> Unit
) : RecyclerView.Adapter<FontMiniListAdapter.ViewHolder>() {

    /**
     * Holds any of the three bindings made by createFontViewHolder; bind maps each binding type to
     * its views and throws for any other type.
     */
    inner class ViewHolder(private val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Set in bind before an async load starts, so a late result can tell whether this recycled
         * holder now shows another font.
         */
        var boundFont: FontFace? = null
            private set

        fun bind(amTypeface: FontFace, isRecent: Boolean) {

            val amFontFeatures = amTypeface.family.features

            // Set the description/sublabel
            val descList = listOf(
                FontFeature.MAIN_SCRIPT,
                FontFeature.SECONDARY_SCRIPT,
                FontFeature.TERTIARY_SCRIPT,
                FontFeature.REGIONAL_SCRIPT,
                FontFeature.ALTERNATE_REGIONAL_SCRIPT
            ).filter { amFontFeatures.contains(it) }

            // With two or more matching features the first description branch wins, whichever
            // features they are.
            val multipleSupports = descList.size > 1

            val country = itemView.resources.configuration.locale.country.lowercase()

            // View-specific mapping for the description/subtitle and name
            val descriptionView: AppCompatTextView = when (binding) {
                is MiniFontBrowserItemFavBinding -> binding.descriptionText
                is LabelRowBinding -> binding.valueText
                is ItemTextBinding -> binding.subtitle
                else -> throw UnsupportedOperationException()
            }

            // Branches are tried in order, so a font with only REGIONAL_SCRIPT whose country check
            // fails skips the fourth and fifth branches and gets the else text.
            descriptionView.text = when {
                multipleSupports -> StringDecoder.decode(54, "")
                amFontFeatures.contains(FontFeature.MAIN_SCRIPT) -> StringDecoder.decode(4, "")
                amFontFeatures.contains(FontFeature.SECONDARY_SCRIPT) -> StringDecoder.decode(69, "")
                amFontFeatures.contains(FontFeature.TERTIARY_SCRIPT) -> StringDecoder.decode(189, "")
                amFontFeatures.contains(FontFeature.REGIONAL_SCRIPT) && country == StringDecoder.decode(123, "") -> StringDecoder.decode(3, "")
                amFontFeatures.contains(FontFeature.ALTERNATE_REGIONAL_SCRIPT) -> if (country == StringDecoder.decode(625, "")) StringDecoder.decode(3, "") else StringDecoder.decode(6, "")
                else -> StringDecoder.decode(6, "")
            }

            this.boundFont = amTypeface

            // Show the typeface right away if it is available; otherwise hide the text until it has loaded.
            FontRegistry.getTypefaceSync(amTypeface, 15L)?.run {
                descriptionView.visibility = View.VISIBLE
                descriptionView.setTypeface(this)
            } ?: run {
                // INVISIBLE still reserves the view's space, so the row keeps its size while the
                // typeface loads.
                descriptionView.visibility = View.INVISIBLE
                FontRegistry.loadTypeface(amTypeface) { result ->
                    itemView.post {
                        applyTypeface(
                            amTypeface,
                            this@ViewHolder,
                            descriptionView,
                            result.getOrNull()
                        )
                    }
                }
            }

            // Bind name + state
            val nameView: TextView = when (binding) {
                is MiniFontBrowserItemFavBinding -> binding.nameText
                is LabelRowBinding -> binding.labelText
                is ItemTextBinding -> binding.label
                else -> throw UnsupportedOperationException()
            }

            // Recomputed on every bind because a recycled view keeps its previous activation; with
            // selectedFont null no row is activated.
            itemView.isActivated = amTypeface == selectedFont
            nameView.text = FontRegistry.getDisplayName(amTypeface)

            // Tapping the row selects its font.
            itemView.setOnClickListener { handleClick(this@FontMiniListAdapter, amTypeface, it) }
        }
    }

    override fun getItemCount() = fonts.size

    override fun getItemViewType(position: Int): Int =
        when {
            // Checked before the position-0 case: with recentSize 3, position 0 uses label_row, 3
            // the fav layout and the rest item_text; with recentSize 0, position 0 gets the fav
            // layout.
            position == recentSize -> R.layout.mini_font_browser_item_fav
            position == 0 && recentSize >= 1 -> R.layout.label_row
            else -> R.layout.item_text
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindFont(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        createFontViewHolder(parent, viewType)

    fun bindFont(holder: ViewHolder, position: Int) {
        return holder.bind(fonts[position], position < recentSize)
    }

    fun createFontViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = when (viewType) {
            R.layout.item_text ->
                ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            R.layout.mini_font_browser_item_fav ->
                MiniFontBrowserItemFavBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            R.layout.label_row ->
                LabelRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            else -> throw UnsupportedOperationException()
        }
        return ViewHolder(itemBinding)
    }

    companion object {
        /**
         * Shared selection logic used by item clicks. Resets activation on all children of the
         * parent, activates the tapped child, stores the selection and notifies the listener.
         */
        fun handleClick(amAdapter: FontMiniListAdapter, amTypeface: FontFace, it: View) {
            // Only a parent that is a View is walked; its attached children are deactivated, while
            // off-screen rows pick up the change from selectedFont when rebound.
            it.parent.let { viewParent -> if (viewParent is View) viewParent else null }
                ?.let { parent: View -> parent.forEachDirectChild(Companion::deactivate) }
            // Set after the loop, which would otherwise clear it again.
            it.isActivated = true
            // Stored before the listener runs, so rows rebound by the listener see the new
            // selection.
            amAdapter.selectedFont = amTypeface
            amAdapter.onFontSelected(amTypeface)
        }

        // Applies a newly loaded typeface to a row item only if the row still represents the same font.
        fun applyTypeface(font: FontFace, holder: ViewHolder, view: AppCompatTextView, typeface: Typeface?) {
            // A holder rebound to another font no longer matches, so the stale typeface is
            // dropped.
            if (font == holder.boundFont) {
                view.visibility = View.VISIBLE
                view.setTypeface(typeface)
            }
        }

        // Clears activation state on child views during selection.
        private fun deactivate(view: View) {
            view.isActivated = false
        }
    }
}
