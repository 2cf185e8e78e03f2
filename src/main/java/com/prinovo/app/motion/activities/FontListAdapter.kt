package com.prinovo.app.motion.activities

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FontBrowserItemBinding
import com.prinovo.app.motion.R
import com.prinovo.app.motion.fonts.FontFace
import com.prinovo.app.motion.fonts.FontRegistry
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.persist.PersistSettings.FontSortOrder
import fontfilter.FontCategory
import fontfilter.FontFeature
import fontmodel.FontFamily
import fontmodel.FontSourceCustom
import java.io.File

/**
 * The font browser's list: each weight and slope of the families in [categories] (favourites
 * included when [FontCategory.FAVORITES] is among them) that cover [feature] and whose name holds
 * [searchQuery], sorted as [PersistSettings.fontSorting] says. A row shows the font's name in its own
 * typeface; tapping it picks the font, the heart marks it a favourite and an imported font can be deleted.
 */
class FontListAdapter(
    categories: Set<FontCategory>,
    feature: FontFeature?,
    searchQuery: String,
    private val favorites: MutableSet<FontFace>,
    private val onSelect: (FontFace) -> Unit,
    private val onFavoritesChanged: () -> Unit,
    private val onDeleted: (FontFace) -> Unit
) : RecyclerView.Adapter<FontListAdapter.FontViewHolder>() {

    private val fonts: MutableList<FontFace> = FontRegistry.getAllFamilies()
        .asSequence()
        .filter { feature == null || feature in it.features }
        .flatMap { family -> family.variants.map { FontFace(family, it) } }
        .filter { it.family.category in categories || (FontCategory.FAVORITES in categories && it in favorites) }
        .filter { searchQuery.isBlank() || FontRegistry.getDisplayName(it).contains(searchQuery.trim(), ignoreCase = true) }
        .toList()
        .let { list ->
            when (PersistSettings.fontSorting) {
                FontSortOrder.NAME -> list.sortedBy { FontRegistry.getDisplayName(it).lowercase() }
                // Newest imports first; the fonts that come with the app keep their order after them
                FontSortOrder.RECENT -> list.sortedByDescending { it.variant.file?.lastModified() ?: 0L }
            }.toMutableList()
        }

    class FontViewHolder(val binding: FontBrowserItemBinding, private val adapter: FontListAdapter) : RecyclerView.ViewHolder(binding.root) {
        fun bind(fontFace: FontFace) {
            val favorites = adapter.favorites
            binding.name.text = FontRegistry.getDisplayName(fontFace)
            binding.name.typeface = FontRegistry.getTypefaceSync(fontFace, 15L)
            if (binding.name.typeface == null) {
                FontRegistry.loadTypeface(fontFace) { result ->
                    binding.name.post {
                        if (bindingAdapterPosition != RecyclerView.NO_POSITION && adapter.fonts[bindingAdapterPosition] == fontFace) {
                            binding.name.typeface = result.getOrNull()
                        }
                    }
                }
            }
            binding.size.text = fontFace.variant.file?.let { "${it.length() / 1024} KB" } ?: ""
            binding.downloadIcon.visibility = View.GONE
            binding.licenseIcon.visibility = View.GONE
            binding.likeButton.isActivated = fontFace in favorites
            binding.likeButton.setOnClickListener(FontItemClickListener(adapter, fontFace, this))
            val file = fontFace.variant.file
            binding.editButton.visibility = if (fontFace.family.source is FontSourceCustom && file != null) View.VISIBLE else View.GONE
            if (file != null) {
                binding.editButton.setOnClickListener {
                    AlertDialog.Builder(it.context)
                        .setTitle(binding.name.text)
                        .setMessage(R.string.single_delete_confirmation_message)
                        .setPositiveButton(R.string.delete, DeleteFontDialogListener(adapter, fontFace, file))
                        .setNegativeButton(R.string.cancel, FontCancelClickListener())
                        .show()
                }
            }
            itemView.setOnClickListener(FontClickListener(adapter, fontFace))
        }

        companion object {
            /** The heart was tapped: the font is marked a favourite, or no longer. */
            @JvmStatic
            fun `bind$lambda$7`(adapter: FontListAdapter, fontFace: FontFace, holder: FontViewHolder, view: View) {
                if (!adapter.favorites.remove(fontFace)) adapter.favorites.add(fontFace)
                PersistSettings.favoriteFonts = adapter.favorites.map { it.toString() }.toSet()
                holder.binding.likeButton.isActivated = fontFace in adapter.favorites
                adapter.onFavoritesChanged()
            }

            @JvmStatic
            fun `bind$lambda$4`(dialog: DialogInterface, which: Int) = onCancelClicked(dialog, which)

            /** A row was tapped: its font is picked. */
            @JvmStatic
            fun onSelectClicked(adapter: FontListAdapter, font: FontFace, view: View) {
                adapter.onSelect(font)
            }

            @JvmStatic
            fun onDeleteClicked(holder: FontViewHolder, family: FontFamily, adapter: FontListAdapter, fontFace: FontFace, file: File, dialog: DialogInterface, which: Int) =
                onConfirmDelete(adapter, fontFace, file, dialog, which)

            /** The delete of an imported font was confirmed: its file goes, and the family list is read again. */
            @JvmStatic
            fun onConfirmDelete(adapter: FontListAdapter, fontFace: FontFace, file: File, dialog: DialogInterface, which: Int) {
                dialog.dismiss()
                file.delete()
                adapter.favorites.remove(fontFace)
                PersistSettings.favoriteFonts = adapter.favorites.map { it.toString() }.toSet()
                val position = adapter.fonts.indexOf(fontFace)
                if (position >= 0) {
                    adapter.fonts.removeAt(position)
                    adapter.notifyItemRemoved(position)
                }
                // Told while the registry still counts the deleted family, then the registry is read again
                adapter.onDeleted(fontFace)
                FontRegistry.scanLocalFonts()
            }

            @JvmStatic
            fun onCancelClicked(dialog: DialogInterface, which: Int) {
                dialog.dismiss()
            }
        }
    }

    override fun getItemCount() = fonts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FontViewHolder(FontBrowserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), this)

    override fun onBindViewHolder(holder: FontViewHolder, position: Int) = holder.bind(fonts[position])

}
