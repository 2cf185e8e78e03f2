/*
 * Builds preview rows for an export preview screen, each bound to one Uri from the given list. The
 * view type of each row is a layout resource id chosen by its position, from one of two fixed sets
 * picked by the smartphone flag. onCreateViewHolder inflates the matching binding through
 * createItem, and onBindViewHolder passes the Uri at that position to the holder's showPreview.
 * Video layouts hand their player view to the activity and ask it to load the Uri, while image
 * layouts show the Uri directly.
 */
package com.prinovo.app.motion.activities

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinovo.app.motion.R
import androidx.viewbinding.ViewBinding
import app.ui.binding.ActivityExportPreviewLinkItemBinding
import app.ui.binding.ExportPreviewItemBinding
import app.ui.binding.ImageItemBinding
import app.ui.binding.ImageOverlayBinding2
import app.ui.binding.ImageOverlayBinding3
import app.ui.binding.PlayerLayoutBinding

internal class PreviewAdapter(
    private val uris: List<Uri>,
    private val activity: ExportPreviewActivity,
    private val smartphone: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Expects position to be a valid index into uris; the same position already fixed this
     * holder's layout in getItemViewType.
     */
    fun bindItem(holder: PreviewViewHolder, position: Int) {
        holder.showPreview(uris[position], activity)
    }

    fun createItem(parent: ViewGroup, viewType: Int): PreviewViewHolder {
        val binding: ViewBinding
        // Each view type returned by getItemViewType maps to exactly one binding class; an unknown
        // type throws UnsupportedOperationException instead of falling back to a default.
        when (viewType) {
            R.layout.activity_export_preview_link_item -> {
                binding =
                    ActivityExportPreviewLinkItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            R.layout.export_preview_item -> {
                binding = ExportPreviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            R.layout.image_item -> {
                binding = ImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            R.layout.image_overlay -> {
                binding = ImageOverlayBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            R.layout.image_overlay_2 -> {
                binding = ImageOverlayBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            R.layout.player_layout -> {
                binding = PlayerLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            else -> {
                throw UnsupportedOperationException()
            }
        }
        return PreviewViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return try {
            uris.size
        } catch (e: `VideoAndTemplateAdapter$Exception`) {
            0
        }
    }

    /**
     * Example: with smartphone true, position 1 gives activity_export_preview_link_item, which
     * createItem inflates as ActivityExportPreviewLinkItemBinding and showPreview fills through
     * image.setImageURI.
     */
    override fun getItemViewType(position: Int): Int {
        return try {
            // Either branch maps only positions 0 to 2; any other position throws
            // UnsupportedOperationException, which the catch below does not handle.
            if (smartphone) {
                when (position) {
                    0 -> {
                        return R.layout.player_layout
                    }
                    1 -> {
                        return R.layout.activity_export_preview_link_item
                    }
                    2 -> {
                        return R.layout.image_item
                    }
                    else -> throw UnsupportedOperationException()
                }
            }
            when (position) {
                0 -> {
                    return R.layout.export_preview_item
                }
                1 -> {
                    return R.layout.image_overlay
                }
                2 -> {
                    return R.layout.image_overlay_2
                }
                else -> throw UnsupportedOperationException()
            }
        } catch (e: `VideoAndTemplateAdapter$Exception`) {
            0
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        try {
            bindItem(viewHolder as PreviewViewHolder, i)
        } catch (e: `VideoAndTemplateAdapter$Exception`) {
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder? {
        return try {
            createItem(viewGroup, i)
        } catch (e: `VideoAndTemplateAdapter$Exception`) {
            null
        }
    }

    inner class PreviewViewHolder(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun showPreview(uri: Uri, activity: ExportPreviewActivity) {
            // The case is picked by the binding's runtime class, and every binding class inflated
            // in createItem has one case here.
            when (val binding = binding) {
                is PlayerLayoutBinding -> {
                    // The player view is handed to the activity before loadVideo is called with
                    // the Uri.
                    activity.setPlayerView(binding.playerView)
                    activity.loadVideo(uri)
                }
                is ExportPreviewItemBinding -> {
                    activity.setPlayerView(binding.player)
                    activity.loadVideo(uri)
                }
                is ImageItemBinding -> {
                    // Image layouts need no activity call; the Uri is shown straight through the
                    // binding's image view.
                    binding.image.setImageURI(uri)
                }
                is ImageOverlayBinding3 -> {
                    binding.iconImage.setImageURI(uri)
                }
                is ImageOverlayBinding2 -> {
                    binding.imageView.setImageURI(uri)
                }
                is ActivityExportPreviewLinkItemBinding -> {
                    binding.image.setImageURI(uri)
                }
            }
        }
    }
}
