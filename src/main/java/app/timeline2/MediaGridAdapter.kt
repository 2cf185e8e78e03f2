/*
 * Shows a grid of media items with one header row at position 0, so every card row reads its item
 * from the list at position minus one. The header shows the bucket name or a default label and
 * forwards its two panels' clicks to the constructor callbacks. Each card picks one of three
 * thumbnail paths: an asset bitmap loaded in place, an image-pipeline request below API 29, or a
 * background thumbnail load on API 29 and later that is applied only if the row still shows the
 * same item. A long press opens a dialog listing the item's metadata.
 */
package app.timeline2

import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.prinovo.app.motion.R
import com.prinovo.app.motion.scene.formatTimeMillis
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.facebook.imagepipeline.common.ResizeOptions
import app.media.assets.AssetBitmapLoader
import cipher.StringCipher
import codec.StringCodec
import app.ui.binding.CardItemBinding2
import app.ui.binding.TextRowBinding
import app.logging2.TaggedLog
import media.probe.MediaItem
import media.probe.MediaType
import app.util2.async
import app.util2.ContextHelpers
import app.util2.StringUtils
import java.io.IOException
import java.text.DateFormat
import java.util.Date

/**
 * Positions count the header, so with recentSize 3 only positions 1 and 2, the first two items,
 * show the cover image.
 */
class MediaGridAdapter(
        private var items: List<MediaItem>,
        val recentSize: Int,
        var bucketName: String?,
        val onItemClicked: (MediaItem) -> Unit,
        val onViewAllClicked: () -> Unit,
        val onViewAlbumClicked: (View) -> Unit) : RecyclerView.Adapter<MediaGridAdapter.MediaViewHolder>() {

    /**
     * The binding class made in onCreateViewHolder decides the row kind, so the header binds
     * without touching the items list.
     */
    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        if (holder.binding is TextRowBinding) {
            holder.bindHeader()
        } else {
            // Position 1 maps to items[0]; the header slot is skipped.
            val record = items[position-1]
            holder.bindMediaItem(record, position)
        }
    }

    /**
     * An empty list still yields a count of 1, so the header always shows.
     */
    override fun getItemCount(): Int = items.size + 1

    /**
     * Layout resource ids serve as view types, so onCreateViewHolder can switch on them directly.
     */
    override fun getItemViewType(index: Int): Int {
        return if (index == 0) {
            R.layout.text_row
        } else {
            R.layout.card_item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // A view type other than the two returned by getItemViewType throws.
        val binding = when(viewType) {
            R.layout.card_item -> CardItemBinding2.inflate(layoutInflater, parent, false)
            R.layout.text_row -> TextRowBinding.inflate(layoutInflater, parent, false)
            else -> throw UnsupportedOperationException()
        }
        val vh = MediaViewHolder(binding)
        return vh
    }

    /**
     * An inner class, so binds can read bucketName, recentSize and the adapter's callbacks.
     */
    inner class MediaViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindHeader() {
            val binding = binding as TextRowBinding
            binding.footerLayout.setOnClickListener {
                onViewAllClick(this@MediaGridAdapter, it)
            }
            binding.contentPanel.setOnClickListener {
                onViewAlbumClick(this@MediaGridAdapter, it)
            }
            // onViewAlbumClick sets the panel activated; a fresh bind clears it so a recycled
            // header does not keep that state.
            if (binding.contentPanel.isActivated) {
                binding.contentPanel.isActivated = false
            }
            // A null bucketName falls back to the recent media string.
            binding.labelText.text = bucketName ?: itemView.resources.getString(R.string.recent_media)
        }

        fun bindMediaItem(record: MediaItem, position: Int) {
            val binding = binding as CardItemBinding2

            ContextHelpers.setTextShadow(
                binding.dateText,
                2f,
                0f,
                0f,
                0x55000000
            )

            // Asset URIs load synchronously on the calling thread and use the badge view instead
            // of the photo view.
            if (record.uri.scheme == AssetBitmapLoader.scheme) {
                binding.badgeIcon.visibility = View.VISIBLE
                binding.photoView.visibility = View.GONE
                binding.badgeIcon.setImageBitmap(AssetBitmapLoader.loadAssetBitmap(record.uri))
            } else if (android.os.Build.VERSION.SDK_INT < 29) {
                binding.badgeIcon.visibility = View.GONE
                binding.photoView.visibility = View.VISIBLE
                binding.photoView.setImageRequest(
                    ImageRequestBuilder.newBuilderWithSource(record.uri).apply {
                        setLocalThumbnailPreviewsEnabled(true)
                        setResizeOptions(ResizeOptions(100, 100))
                    }.build())
            } else {
                binding.badgeIcon.visibility = View.VISIBLE
                // The item id stored as the view tag lets the result handler tell whether the row
                // was rebound while loading.
                val tag = record.id
                binding.badgeIcon.tag = tag
                binding.photoView.visibility = View.GONE
                // An IOException is logged and turned into null, which the result handler then
                // ignores.
                async(BackgroundExecutor.executor) {
                    try {
                        ThumbnailLoader.loadThumbnail(
                            itemView.context.contentResolver,
                            record.uri,
                            Size(200, 200),
                            null
                        )
                    } catch (ex: IOException) {
                        TaggedLog.logError(this@MediaViewHolder) { StringCipher.decode("", 67) + ex }
                        ex.printStackTrace()
                        null
                    }
                }.apply {
                    setResultHandler { bitmap ->
                        // The view may have been rebound to another item while loading
                        if (bitmap != null && binding.badgeIcon.tag == tag) {
                            binding.badgeIcon.setImageBitmap(bitmap)
                        }
                    }
                }
            }
            // The cover image stays in layout as INVISIBLE rather than GONE, so card sizes do not
            // shift.
            binding.coverImage.visibility = if (position < recentSize) View.VISIBLE else View.INVISIBLE
            binding.titleText.text = record.displayName ?: ""
            // Only images show the overlay.
            binding.overlayImage.visibility = when(record.type) {
                MediaType.IMAGE -> View.VISIBLE
                else -> View.INVISIBLE
            }
            binding.dateText.text = when(record.type) {
                // Images and videos show their duration as text; other types get an empty string.
                MediaType.IMAGE, MediaType.VIDEO -> formatTimeMillis(record.duration.toInt(), StringCipher.decode("", 407))
                else -> ""
            }
            val ns = this

            // Listeners are set again on each bind so they capture the current record, not the one
            // a recycled view showed before.
            itemView.setOnClickListener { v ->
                onItemClick(this@MediaGridAdapter, record, v)
            }

            // The listener's result is true, so the long press is consumed and no click follows.
            itemView.setOnLongClickListener { v ->
                onItemLongClick(ns, record, v)
            }
        }

        /**
         * Builds and shows a dialog of the record's dates, bucket, duration, dimensions, size,
         * MIME type and orientation, then returns true.
         */
        fun onItemLongClick(ns: MediaViewHolder, record: MediaItem, v: View): Boolean {
            return with(ns) {
                val dateFormat = DateFormat.getDateInstance(DateFormat.LONG)
                // Large values are epoch milliseconds, smaller positive ones epoch seconds
                val formatTimestamp: (Long)->String = {
                    when {
                        it == 0L -> StringCodec.decode(61, "")
                        it > 157680000000L -> dateFormat.format(Date(it))
                        // For example 1600000000 is below the millisecond threshold, so it is
                        // multiplied by 1000 before formatting; 0 takes the fixed string and
                        // negatives print as raw numbers.
                        it > 0 -> dateFormat.format(Date(it * 1000))
                        else -> it.toString()
                    }
                }
                val alert = AlertDialog.Builder(itemView.context).apply {
                    setTitle(record.title)
                    setMessage(StringBuilder().apply {

                        append(StringCodec.decode(-13, ""))
                        append(formatTimestamp(record.dateAdded))
                        append(StringCodec.decode(1827, ""))
                        append(formatTimestamp(record.dateModified))
                        append(StringCodec.decode(5, ""))
                        append(formatTimestamp(record.dateTaken))
                        append(StringCodec.decode(158, ""))
                        append(record.bucketDisplayName)
                        append(StringCodec.decode(203, ""))
                        append(formatTimeMillis(record.duration.toInt(), StringCodec.decode(3, "")))
                        append(StringCodec.decode(6, ""))
                        append(record.width)
                        append(StringCodec.decode(4, ""))
                        append(record.height)
                        append(StringCodec.decode(36, ""))
                        // The size goes through StringUtils before appending, so what shows
                        // depends on that helper's result.
                        append(StringUtils.formatFileSizeDecimalOrNull(record.size))
                        append(StringCodec.decode(3, ""))
                        append(record.mime)
                        append(StringCodec.decode(195, ""))
                        append(record.orientation)

                    }.toString())
                    // The only button just dismisses the dialog.
                    setPositiveButton(R.string.done) { dialog, _ -> dialog.dismiss() }
                }.create()
                alert.show()
                true
            }

        }

        /**
         * Passes the record to the adapter's onItemClicked callback.
         */
        fun onItemClick(gridAdapter: MediaGridAdapter, record: MediaItem, v: View) {
            gridAdapter.onItemClicked.invoke(record)
        }

        /**
         * Forwards the header footer click to onViewAllClicked.
         */
        fun onViewAllClick(gridAdapter: MediaGridAdapter, v: View) {
            gridAdapter.onViewAllClicked.invoke()
        }

        fun onViewAlbumClick(gridAdapter: MediaGridAdapter, v: View) {
            // The panel stays activated until the next header bind clears it.
            v.isActivated = true
            gridAdapter.onViewAlbumClicked.invoke(v)
        }

    }
}
