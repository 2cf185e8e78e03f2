/*
 * Backs a list view of media albums, where each row shows a thumbnail, the album's bucket name and
 * its child count, with an optional leading "all" row when addEmptyAll is set. getView reuses or
 * inflates a row and binds it. On API 29 and up, the thumbnail loads through ThumbnailLoader in an
 * async task on WorkerExecutor.executor. Below that, it comes from a Fresco image request. A click
 * calls onItemClicked with the row's item and then dismiss, in that order.
 */
package com.prinovo.app.motion.activities.mediabrowser

import android.graphics.Bitmap
import android.os.Build
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.R
import com.facebook.imagepipeline.request.ImageRequestBuilder
import app.ui.binding.AlbumItemBinding
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ResizeOptions
import app.logging2.TaggedLog
import media.probe.MediaItem
import media.probe.MediaType
import app.util2.async
import text.StringTable
import app.timeline2.ThumbnailLoader
import util.StringDecoder
import java.io.IOException

class MediaAlbumAdapter(private val list: List<MediaItem>, private val addEmptyAll: Boolean, private val onItemClicked: (MediaItem) -> Unit, val iapManager: LicenseManager, private val dismiss: () -> Unit) : BaseAdapter() {

    fun getItemAt(i: Int): MediaItem? {
        return list[i]
    }

    override fun getCount(): Int {
        // One extra row is counted for the leading "all" entry when addEmptyAll is true, so 5
        // albums give a count of 6.
        return list.size + (if (addEmptyAll) 1 else 0)
    }

    override fun getItem(i: Int): MediaItem? {
        return getItemAt(i)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses the recycled row when one is given, otherwise inflates album_item without
        // attaching it to parent.
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.album_item, parent, false)
        val binding = AlbumItemBinding.bind(view)
        // Position 0 is the "all" row only when addEmptyAll is set; that row hides both image
        // views and shows the all-items label.
        if (position == 0 && addEmptyAll) {
            binding.overlay.visibility = View.GONE
            binding.cover.visibility = View.GONE
            binding.secondaryText.text = parent.resources.getString(R.string.media_item_all_texts)
            binding.primaryText.text = ""
            return view
        }
        // Shifts back by one past the leading row, so with addEmptyAll position 3 reads list[2].
        val item = list[if (addEmptyAll) position - 1 else position]
        if (Build.VERSION.SDK_INT >= 29) {
            // Tags the overlay with the item id so the result handler can tell whether the row
            // still shows this item.
            binding.overlay.tag = item.id
            binding.overlay.visibility = View.VISIBLE
            binding.cover.visibility = View.GONE
            async(WorkerExecutor.executor) {
                try {
                    // Requests a 200x200 thumbnail from the content resolver, off the calling
                    // thread.
                    ThumbnailLoader.loadThumbnail(view.context.contentResolver, item.uri, Size(200, 200), null)
                } catch (e: IOException) {
                    TaggedLog.logError(this@MediaAlbumAdapter) { "${StringTable.decode("", 275)}$e" }
                    e.printStackTrace()
                    // On IOException the task yields null, which the handler ignores, leaving the
                    // overlay as it was.
                    null as Bitmap?
                }
            }.apply {
                setResultHandler { bitmap ->
                    if (bitmap != null) {
                        // The view may have been recycled for another item while loading
                        if (binding.overlay.tag == item.id) {
                            binding.overlay.setImageBitmap(bitmap)
                        }
                    }
                }
            }
        } else {
            binding.overlay.visibility = View.GONE
            binding.cover.visibility = View.VISIBLE
            Fresco.hasBeenInitialized()
            val simpleDraweeView = binding.cover
            val builder = ImageRequestBuilder.newBuilderWithSource(item.uri)
            // Enables local thumbnail previews and resizes to 200x200, the same size requested on
            // the API 29 path.
            builder.setLocalThumbnailPreviewsEnabled(true)
            builder.setResizeOptions(ResizeOptions(200, 200))
            simpleDraweeView.setImageRequest(builder.build())
        }
        // The icon shows only for items of type OTHER.
        binding.icon.visibility = if (item.type != MediaType.OTHER) View.INVISIBLE else View.VISIBLE
        binding.secondaryText.text = item.bucketDisplayName ?: ""
        // The child count gets a suffix when the item is locked for iapManager.
        binding.primaryText.text = "${item.childCount}${if (item.isLocked(iapManager)) StringDecoder.decode(3245, "") else ""}"
        view.setOnClickListener(MediaBrowserDetailClickListener(this, item))
        // The long-click callback rebuilds the primary text from the child count and the item's
        // current locked state.
        DemoModeDialogs.setItemLongClick(view, item, iapManager) {
            binding.primaryText.text = "${item.childCount}${if (item.isLocked(iapManager)) StringTable.decode("", 20) else ""}"
        }

        return view
    }

    /**
     * Sends a row click back to the adapter with the item that was bound when the row was drawn.
     */
    internal class MediaBrowserDetailClickListener(private val adapter: MediaAlbumAdapter, private val item: MediaItem) : View.OnClickListener {

        override fun onClick(v: View) {
            adapter.onItemSelected(item, v)
        }

    }

    /**
     * Reports the item before dismissing; the view argument is not used.
     */
    fun onItemSelected(item: MediaItem, view: View) {
        onItemClicked(item)
        dismiss()
    }

}
