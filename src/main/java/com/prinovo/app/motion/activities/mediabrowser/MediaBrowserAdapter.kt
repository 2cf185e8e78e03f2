/*
 * Backs a media picker grid: each row shows a thumbnail and, for videos, a duration label, while
 * the adapter tracks one current item by URI plus an ordered list of picked items. A tap either
 * replaces the picked list or, in selection mode, adds or removes the item; a long press enters
 * selection mode unless mediaFillMode is set. The per-URI durations and trimRanges maps only drive
 * badges on picked rows. syncSelection brings the current URI and the picked list back in line
 * with mediaList after it changes.
 */
package com.prinovo.app.motion.activities.mediabrowser

import android.net.Uri
import android.os.Build
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.assets.AssetBitmapLoader
import com.prinovo.app.motion.scene.formatTimeMillis
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import app.ui.binding.AvatarItemBinding
import app.logging2.TaggedLog
import media.probe.MediaItem
import media.probe.MediaType
import app.timeline2.ThumbnailLoader
import app.util2.async
import app.util2.setTextShadow
import java.io.IOException

class MediaBrowserAdapter(
    val bucketId: String?,
    var mediaList: List<MediaItem>,
    val onItemClicked: (MediaItem) -> Unit,
    val onItemLongClicked: (MediaItem,Boolean) -> Unit,
    val mediaFillMode: Boolean): RecyclerView.Adapter<MediaBrowserAdapter.MediaViewHolder>() {

    /**
     * Turning selection mode off clears both maps and the picked list, then re-adds the current
     * item so a single selection survives; turning it on keeps all state, and setting the same
     * value returns before anything is cleared.
     */
    var selectionMode = false
        set(value) {
        if (field == value) return
        if (!value) {
            trimRanges.clear()
            durations.clear()
            selectedItems.clear()
            if (this.getSelectedPosition() != -1)
                selectedItems.add(mediaList[this.getSelectedPosition()])
        }
        field = value
    }

    /**
     * Per-URI durations written by updateDuration; a picked row shows the thumbImage badge while
     * its URI has an entry.
     */
    val durations = mutableMapOf<Uri, Int>()

    /**
     * Trim ranges per URI; within this adapter entries are only cleared or removed, and a picked
     * row shows the actionImage badge while its URI has one.
     */
    val trimRanges = mutableMapOf<Uri, Pair<Long, Long>>()
    /**
     * Order matters: a row's number label is its index here plus one.
     */
    val selectedItems = arrayListOf<MediaItem>()
    /**
     * Starts at the first listed item, or null for an empty list; the setter notifies the row at
     * the old position before assigning, so the previous highlight is redrawn, while the new row
     * is refreshed by the click handler.
     */
    private var selectedUri: Uri? = mediaList.firstOrNull()?.uri
        set(value) {
            if (field != value) {
                // selection changing
                notifyItemChanged(getSelectedPosition())
                field = value
            }
        }

    override fun getItemCount(): Int { return mediaList.size }

    fun getItem(index: Int) = mediaList[index]

    fun indexOfItem(info: MediaItem) = mediaList.indexOf(info)

    /** Return position or -1 if nothing is selected **/
    fun getSelectedPosition(): Int {
        // A URI that is set but no longer listed also yields -1, from indexOfFirst.
        if (selectedUri == null)
            return -1
        else
            return mediaList.indexOfFirst { it.uri == selectedUri }
    }

    /**
     * unlink true stores the duration for the current URI, inserting or overwriting; unlink false
     * removes any existing entry, and with no entry it changes nothing but still redraws the
     * current row.
     */
    fun updateDuration(unlink: Boolean, duration: Int) {
        if (selectedUri == null)
            return
        if (durations.containsKey(selectedUri!!)) {
            if (unlink)
                durations[selectedUri!!] = duration
            else
                durations.remove(selectedUri!!)
        }
        else if (unlink)
            durations[selectedUri!!] = duration
        notifyItemChanged(getSelectedPosition())
    }

    /*
    * drops selected items that are no longer in mediaList and
    * picks a new selectedUri if the current one is no longer listed
    * */
    fun syncSelection() {
        // The filter builds a separate list first, so removeAll does not iterate over the list it
        // is shrinking; membership uses MediaItem equality.
        selectedItems.removeAll(selectedItems.filter { !mediaList.contains(it) })
        // Only acts when the current URI has left mediaList; otherwise the current item stays as
        // it is.
        if (mediaList.firstOrNull { it.uri == selectedUri } == null) {
            if (selectionMode) {
                // Falls back to the earliest remaining picked item, or null when none remain.
                selectedUri =
                    if (selectedItems.size > 0) selectedItems.first().uri else null
            } else {
                if (mediaList.size > 0) {
                    // Outside selection mode the first listed item becomes current and is also
                    // appended to the picked list.
                    selectedUri = mediaList.first().uri
                    selectedItems.add(mediaList.first())
                } else {
                    selectedUri = null
                }
            }
        }
    }

    inner class MediaViewHolder(val binding: AvatarItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MediaItem, position: Int) {

            // -----------------------------------------------
            // Setup drop shadow for the little duration label
            // -----------------------------------------------
            run {
                val alpha = 85 // ~33%
                // Alpha 85 of 255 in the top byte with zero RGB, so the shadow is translucent
                // black.
                val shadowColor = (alpha shl 24)
                binding.subtitleText.setTextShadow(
                    radius = 2.0f,
                    dx = 0.0f,
                    dy = 0.0f,
                    shadowColor = shadowColor
                )

            }

            // -----------------------------------------------
            // Determine if this is an Embedded Asset or System Media item
            // -----------------------------------------------
            val isMediaItemEmbeddedAssetItem: Boolean = item.uri.scheme == AssetBitmapLoader.scheme;
            // Clearing the tag makes any pending thumbnail result from an earlier bind of this
            // recycled view fail the tag check below.
            binding.badgeImage.tag = null

            // -----------------------------------------------
            // Videos on API 29+: the thumbnail is loaded in the background.
            // The image view's tag holds the item id so that a recycled
            // view does not receive a stale bitmap.
            // -----------------------------------------------
            if (item.type == MediaType.VIDEO && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {  // Build.VERSION_CODES.Q = API 29

                // Show the thumbnail image view
                binding.badgeImage.visibility = View.VISIBLE

                // The tag and the captured itemId must match when the background result arrives; a
                // rebind to another item changes or clears the tag.
                binding.badgeImage.tag = item.id
                val itemId = item.id

                // Hide the drawee view
                binding.avatarImage.visibility = View.GONE
                // An IOException is logged and turned into a null result, which the handler
                // ignores, leaving whatever image was there.
                async(BackgroundExecutor.executor) {
                    try {
                        ThumbnailLoader.loadThumbnail(
                            itemView.context.contentResolver, item.uri, Size(200, 200), null)
                    } catch (e: IOException) {
                        TaggedLog.logError(this@MediaBrowserAdapter) { "${e}" }
                        e.printStackTrace(); null
                    }
                }.setResultHandler { bitmap ->
                    if (bitmap != null) {
                        if (binding.badgeImage.tag == itemId) {
                            binding.badgeImage.setImageBitmap(bitmap)
                        }
                    }
                }

            }
            else if (isMediaItemEmbeddedAssetItem) {

                // Show the thumbnail image view
                binding.badgeImage.visibility = View.VISIBLE

                // Hide the drawee view
                binding.avatarImage.visibility = View.GONE

                // Embedded assets are decoded synchronously during bind, not on the background
                // executor.
                binding.badgeImage.setImageBitmap(AssetBitmapLoader.loadAssetBitmap(item.uri))

            }
            else  {

                // Hide the thumbnail image view and load through the drawee view
                binding.badgeImage.visibility = View.GONE
                binding.avatarImage.visibility = View.VISIBLE

                // Non-video items, and videos below API 29, go through the drawee with a 200x200
                // resize and local thumbnail previews.
                val imageRequest = ImageRequestBuilder.newBuilderWithSource(item.uri)
                    .setLocalThumbnailPreviewsEnabled(true)
                    .setResizeOptions(ResizeOptions(200, 200))
                    .build()

                binding.avatarImage.setImageRequest(imageRequest)

            }

            // -----------------------------------------------
            // Set subtitle text for item (which is just the duration time label)
            // -----------------------------------------------
            binding.subtitleText.text = if (item.type == MediaType.VIDEO) formatTimeMillis(item.duration.toInt(),"") else ""

            // Tap selects the item; in selection mode it adds the item or
            // removes it when it is already the current selection
            itemView.setOnClickListener {
                // Outside selection mode a tap makes this the only picked item and drops trim
                // ranges; durations are kept.
                if (!selectionMode) {
                    trimRanges.clear()
                    selectedItems.clear()
                    selectedItems.add(item)
                } else {
                    val selected = selectedItems.contains(item)
                    // In selection mode, tapping the current picked item unpicks it and drops its
                    // trim and duration; tapping a picked but non-current item only makes it
                    // current; an unpicked item is appended. position is the value captured at
                    // bind time.
                    if (selected && getSelectedPosition() == position) {
                        trimRanges.remove(item.uri)
                        durations.remove(item.uri)
                        selectedItems.remove(item)
                    } else if (!selected) {
                        selectedItems.add(item)
                    }
                }
                // Assigned after the lists change so the setter's redraw of the old row sees the
                // new picked state.
                selectedUri = item.uri
                onItemClicked(item)
                updateSelectionViews(binding, position, item)
            }
            // Long press enters selection mode starting with this item
            itemView.setOnLongClickListener {
                // In fill mode the long press is reported as unhandled.
                if (mediaFillMode) return@setOnLongClickListener false
                if (!selectionMode) {
                    selectedItems.clear()
                    selectedUri = item.uri
                    selectedItems.add(item)
                    onItemLongClicked(item, true)
                    // Set last; switching to true does not clear the picked list built just above.
                    selectionMode = true
                    return@setOnLongClickListener true
                }
                false
            }

            updateSelectionViews(binding, position, item)
        }
    }

    fun updateSelectionViews(binding: AvatarItemBinding, position: Int, item: MediaItem) {
        // The cover overlay marks the current item, separately from the picked numbering.
        binding.coverImage.visibility = if (position == getSelectedPosition()) View.VISIBLE else View.GONE
        if (this@MediaBrowserAdapter.selectionMode) {
            // set title for selection
            val selected = this@MediaBrowserAdapter.selectedItems.contains(item)
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.isActivated = selected
            // For example, the third picked item shows "3"; unpicked rows show an empty,
            // non-activated label.
            binding.titleText.text = if (binding.titleText.isActivated) ((this@MediaBrowserAdapter.selectedItems.indexOf(item) + 1).toString()) else ""

            // duration set
            binding.thumbImage.visibility = if (selected && this@MediaBrowserAdapter.durations.containsKey(item.uri)) View.VISIBLE else View.INVISIBLE

            // trimming
            binding.actionImage.visibility = if (selected && this@MediaBrowserAdapter.trimRanges.containsKey(item.uri)) View.VISIBLE else View.INVISIBLE
        } else {
            // Outside selection mode numbering and both badges are hidden, with INVISIBLE keeping
            // the badges' layout space.
            binding.titleText.visibility = View.GONE
            binding.actionImage.visibility = View.INVISIBLE
            binding.thumbImage.visibility = View.INVISIBLE
        }
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        // The bound position feeds the click handlers' comparison with getSelectedPosition.
        holder.bind(mediaList[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MediaViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Not attached to the parent here because RecyclerView attaches item views itself.
        val binding = AvatarItemBinding.inflate(inflater, parent, false)
        return MediaViewHolder(binding)
    }

}
