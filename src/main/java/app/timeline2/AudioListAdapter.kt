/*
 * Supplies a RecyclerView with a media picker list: adapter position 0 is a "view all" row and
 * every later position p shows mediaList[p - 1]. getItemViewType chooses one of three view types,
 * inflateViewHolder turns that type into the matching binding, and bindItem dispatches on the
 * binding class, passing the views of a media row to AudioViewHolder.bind. bind fills in the name,
 * duration, thumbnail or placeholder art, playing indicator and click callbacks for one item.
 * Changing playingUriProperty rebinds every row so the playing indicator follows the new URI.
 */
package app.timeline2

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.logging2.logError
import app.ui.binding.CardItemBinding3
import app.ui.binding.LinearItemBinding
import app.ui.binding.ListItemBinding2
import app.util2.async
import app.util2.setTextShadow
import com.prinovo.app.motion.scene.formatTimeMillis
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import media.probe.MediaItem
import media.probe.MediaType
import text.StringTable
import util.StringDecoder
import java.io.File
import java.io.IOException
import kotlin.math.abs
import kotlin.properties.Delegates

/**
 * mediaList is fixed at construction; recentlyUsedAudios is a plain public var, so replacing it
 * does not by itself notify the adapter. The two item callbacks fire from row clicks and
 * add-button clicks set in bind.
 */
class AudioListAdapter(
        private var mediaList: List<MediaItem>,
        var recentlyUsedAudios: List<MediaItem>,
        playingUri: Uri?,
        val onItemAddClicked: (MediaItem) -> Unit,
        val onItemPlayPauseClicked: (MediaItem) -> Unit,
        private val onViewAllClicked: () -> Unit) : RecyclerView.Adapter<AudioListAdapter.AudioViewHolder>() {

    // Trailing parts that are cut off the displayed name
    private val suffixes: List<String> = listOf(
            StringTable.decode("", 3245),
            StringTable.decode("", 4),
            StringTable.decode("", 6),
            StringTable.decode("", 6),
            StringTable.decode("", 18),
            StringTable.decode("", 899),
            StringTable.decode("", 28),
            StringTable.decode("", 5)
    )

    /**
     * Setting a URI equal to the current one does nothing, while any different value, including
     * null, triggers a full rebind so each row recomputes its playing indicator in bind.
     */
    var playingUriProperty : Uri? by Delegates.observable(playingUri) { property, oldValue, newValue ->
        if (oldValue != newValue) {
            notifyDataSetChanged()
        }
    }

    /**
     * Example with two recently used items: position 2 checks mediaList[1] and gets the list type
     * if that item is in recentlyUsedAudios; position 4 checks index 3, which fails the size test,
     * so it gets the card type even if the item is recently used.
     */
    override fun getItemViewType(position: Int): Int {
        // Position 0 is the "view all" row
        if (position <= 0) {
            // Header type; inflateViewHolder maps it to LinearItemBinding.
            return 2131558715
        }
        // Only indices below recentlyUsedAudios.size can get the list type, so recently used items
        // are recognised only at the front of mediaList.
        return if (position-1 < recentlyUsedAudios.size && recentlyUsedAudios.contains(mediaList[position-1])) {
            // Inflated as ListItemBinding2.
            2131558812
        } else {
            // Inflated as CardItemBinding3.
            2131558466
        }
    }

    /**
     * Binds the view with holder at a given position.
     */
    override fun onBindViewHolder(holder: AudioViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * Creates a view holder for the item in the given view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    /**
     * Holds whichever of the three bindings was inflated; bindItem inspects its class, so the
     * holder stores no view type of its own.
     */
    inner class AudioViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds the [item] to the views of this view holder.
         */
        fun bind(item: MediaItem, displayName: TextView, duration: TextView, placeholder: ImageView,
                 thumbnail: SimpleDraweeView, playingIndicatorIcon: ImageView, buttonAddAudioItem: ImageView,
                 playingIndicatorBorder: View, emptyPadding: View) {
            // The shadow is reapplied on every bind: radius 2, zero offset and a translucent black
            // colour.
            listOf(displayName, duration).forEach {
                val strokeWidth = 2f
                it.setTextShadow(strokeWidth, 0f, 0f, 0x55000000)
            }

            // Only the row of the last recently used item shows the padding; indexOf gives -1 for
            // other items, which never matches size - 1 here since size is at least 1.
            if (recentlyUsedAudios.size > 0) {
                val index = recentlyUsedAudios.indexOf(item)
                if (index == recentlyUsedAudios.size - 1) emptyPadding.isVisible = true
            }

            // Reset to the default state because holders are recycled; each branch below overrides
            // visibility as needed.
            placeholder.isInvisible = true
            thumbnail.isVisible = true

            when  {
                item.type == MediaType.AUDIO -> {
                    val album = item.albumArt
                    if (album == null) {
                        placeholder.isVisible = true
                        thumbnail.isInvisible = true
                        // Clearing the tag makes any pending thumbnail load for an earlier item
                        // fail the tag check and leave this placeholder alone.
                        placeholder.tag = null
                        val items = intArrayOf(2131231283, 2131231284, 2131231285, 2131231286, 2131231287, 2131231288)
                        // Picks a stable placeholder from the six drawables by hashing the name,
                        // or the id if the name is null. Dividing by 2 before abs keeps the value
                        // non-negative even for Int.MIN_VALUE, which abs alone leaves negative.
                        // Example: hash -7 gives -3, abs 3, 3 % 6 = 3, the fourth drawable.
                        placeholder.setImageResource(items[(abs((item.displayName?: item.id.toString()).hashCode()/2)) % items.size])
                    } else {
                        // On API 29 and later the thumbnail comes from the content resolver for
                        // item.uri, not from the album art path, and is shown in the placeholder
                        // view.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            placeholder.isVisible = true
                            // The tag records which item this view waits for; the result handler
                            // compares it before setting the bitmap, so a recycled view is not
                            // overwritten by a late load for an older item.
                            placeholder.tag = item.id
                            thumbnail.isVisible = false
                            // loadThumbnail does I/O, so it runs on the background executor; an
                            // IOException is logged and yields null, which the handler ignores,
                            // keeping the current placeholder image.
                            async(BackgroundExecutor.executor) {
                                var bitmap: Bitmap? = null
                                try {
                                    bitmap = itemView.context.contentResolver.loadThumbnail(
                                            item.uri, Size(200, 200), null)
                                } catch (e: IOException) {
                                    logError { StringTable.decode("", 69) + e }
                                    e.printStackTrace()
                                }
                                bitmap
                            }.setResultHandler { bitmap ->
                                if (bitmap != null) {
                                    if (placeholder.tag == item.id) {
                                        placeholder.setImageBitmap(bitmap)
                                    }

                                }
                            }
                        } else {
                            // Before API 29 Fresco loads the album art file into the drawee view,
                            // downsampled to 100 by 100 pixels.
                            val requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(File(album)))
                            requestBuilder.setLocalThumbnailPreviewsEnabled(true)
                            requestBuilder.setResizeOptions(ResizeOptions.forDimensions(100, 100))
                            thumbnail.setImageRequest(requestBuilder.build())
                        }
                    }
                }
                // Non-audio items on API 29 and later take the same content-resolver path as audio
                // with album art, with a different log message.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    placeholder.isVisible = true
                    placeholder.tag = item.id
                    thumbnail.isVisible = false
                    async(BackgroundExecutor.executor) {
                        var bitmap: Bitmap? = null
                        try {
                            bitmap = itemView.context.contentResolver.loadThumbnail(
                                    item.uri, Size(200, 200), null)
                        } catch (e: IOException) {
                            logError { StringTable.decode("", 11) + e }
                            e.printStackTrace()
                        }
                        bitmap
                    }.setResultHandler { bitmap ->
                        if (bitmap != null) {
                            if (placeholder.tag == item.id) {
                                placeholder.setImageBitmap(bitmap)
                            }

                        }
                    }
                }
                else -> {
                    // Remaining case: non-audio items before API 29 load through Fresco from the
                    // item URI.
                    val requestBuilder = ImageRequestBuilder.newBuilderWithSource(item.uri)
                    requestBuilder.setLocalThumbnailPreviewsEnabled(true)
                    requestBuilder.setResizeOptions(ResizeOptions.forDimensions(100, 100))
                    thumbnail.setImageRequest(requestBuilder.build())
                }
            }

            // Invisible rather than gone keeps the indicator's layout space, so rows do not shift
            // when playback moves.
            if (item.uri == playingUriProperty) {
                playingIndicatorIcon.isVisible = true
                playingIndicatorBorder.isVisible = true
            } else {
                playingIndicatorIcon.isInvisible = true
                playingIndicatorBorder.isInvisible = true
            }

            var name = item.displayName ?: ""
            // Each suffix is tested once, in list order, so a name carrying two listed suffixes
            // loses both only when the outer one is listed first; a null name becomes an empty
            // string.
            for (suffix in suffixes) {
                if (name.endsWith(suffix))
                    name = name.substring(0, name.length - suffix.length)
            }
            displayName.text = name
            // Only video and audio show a duration; other types get an empty string so a recycled
            // row does not keep an old value.
            duration.text =
                    if (item.type == MediaType.VIDEO || item.type == MediaType.AUDIO) formatTimeMillis(item.duration.toInt(), StringDecoder.decode(-50, ""))
                    else ""
            // Listeners are set on every bind so they capture the item now shown, not the one a
            // recycled holder showed before.
            itemView.setOnClickListener { onItemPlayPauseClicked(item) }
            buttonAddAudioItem.setOnClickListener { onItemAddClicked(item) }

        }
    }

    /**
     * Number of media items plus the "view all" row.
     */
    override fun getItemCount(): Int {
        // An empty mediaList still yields one row, the "view all" row.
        return kotlin.run { return mediaList.size + 1 }
    }

    fun inflateViewHolder(parent: ViewGroup, viewType: Int): AudioViewHolder {
        // Each view type from getItemViewType maps to one binding class; any other value throws
        // UnsupportedOperationException.
        return when (viewType) {
            2131558466 -> AudioViewHolder(CardItemBinding3.inflate(LayoutInflater.from(parent.context), parent, false))
            2131558715 -> AudioViewHolder(LinearItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            2131558812 -> AudioViewHolder(ListItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> throw UnsupportedOperationException()
        }
    }

    fun bindItem(holder: AudioViewHolder, position: Int) {
        // Dispatches on the binding class rather than the view type; both media layouts pass their
        // views in bind's parameter order and offset the position by one for the header row.
        when (val binding = holder.binding) {
            is CardItemBinding3 -> {
                val item = mediaList[position-1]
                val title = binding.titleText
                val subtitle = binding.subtitleText
                val avatar = binding.iconView
                val cover = binding.photo
                val thumbnail = binding.thumbnail
                val playIcon = binding.preview
                val file = binding.separator
                val bottomDiv = binding.divider
                holder.bind(item, title, subtitle, avatar, cover, thumbnail, playIcon, file, bottomDiv)
            }
            is ListItemBinding2 -> {
                val item = mediaList[position-1]
                val title = binding.title
                val subtitle = binding.subtitle
                val avatar = binding.thumbnail
                val cover = binding.cover
                val thumbnail = binding.playIcon
                val playIcon = binding.avatar
                val file = binding.bottomDivider
                val bottomDiv = binding.divider
                holder.bind(item, title, subtitle, avatar, cover, thumbnail, playIcon, file, bottomDiv)
            }
            is LinearItemBinding -> {
                // The header row binds no data, only the click that calls onViewAllClicked.
                holder.itemView.setOnClickListener { onViewAllClicked() }
            }
            else -> {
                throw UnsupportedOperationException()
            }
        }
    }
}
