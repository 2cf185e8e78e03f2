/*
 * Turns a list of MediaItem into audio browser rows for a RecyclerView. A row is either an
 * aggregate row, showing an album, artist or genre with a child count, or a song row with a
 * duration, a play/pause button and a progress bar for the playing item. Playback state lives on
 * the adapter: assigning playingUri finds the matching row, marks playback as active and redraws
 * every row, while currentDuration writes redraw only that row. Each ViewHolder reads this state
 * during bind and forwards clicks to the lambdas passed to the constructor.
 */
package com.prinovo.app.motion.activities.mediabrowser

import android.net.Uri
import android.os.Build
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.prinovo.app.motion.R
import com.prinovo.app.motion.persist.PersistSettings.BrowserMode
import com.prinovo.app.motion.scene.formatTimeMillis
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import app.ui.binding.AudioBrowserItemBinding
import app.logging2.TaggedLog
import media.probe.MediaItem
import media.probe.MediaType
import app.util2.async
import app.util2.setTextShadow
import java.io.File
import java.io.IOException
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CardComponents(val mediaList:List<MediaItem>
                     , playingUri:Uri?
                        , val audioBrowserMode:BrowserMode
                        , val bucketMode:MediaBrowserType
                        , val onItemClicked:(MediaItem)->Unit
                        , val onItemPlayPauseClicked:(MediaItem)->Unit
                        , val onItemLongClicked:(MediaItem)->Boolean
    ) :RecyclerView.Adapter<CardComponents.ViewHolder>() {
    /**
     * Read by the playing row's progress bar on its next bind; assigning it does not trigger a
     * rebind by itself.
     */
    var totalDuration:Int=0
    /**
     * A write is dropped while playingUri is null or playingPosition is -1. Otherwise the value is
     * stored and only the playing row is rebound, so the progress advances without redrawing the
     * whole list.
     */
    var currentDuration:Int=0
        set(value) {
            // Only tracked while an item is playing
            if(playingUri!=null && playingPosition!=-1) {
                field = value
                notifyItemChanged(playingPosition)
            }
        }

    class ViewHolder(
        val binding: ViewBinding, private val adapter: CardComponents
    ) : RecyclerView.ViewHolder(binding.root){
        /**
         * Runs in the adapter's scope, so bucketMode, playingUri, isPlaying and the durations are
         * read from the adapter at bind time.
         */
        fun bind(item:MediaItem) = with(adapter) {
            with(binding as AudioBrowserItemBinding){
                titleText.setTextShadow(2f, 0f, 0f, 0x55000000)
                subtitleText.setTextShadow(2f, 0f, 0f, 0x55000000)
                if(item.albumArt==null){
                    val defaultIcons = arrayOf(
                        R.drawable.lucy_dark,
                        R.drawable.lucy_red,
                        R.drawable.lucy_orange,
                        R.drawable.lucy_purple,
                        R.drawable.lucy_green,
                        R.drawable.lucy_blue
                    )
                    val key = (item.displayName?:item.id.toString())
                    // Picks a stable placeholder from the key's hash. For example, a hash of 13
                    // gives 13/2 = 6, and 6 % 6 = 0, which selects lucy_dark. Halving before abs
                    // keeps the result non-negative even for Int.MIN_VALUE.
                    val idx = (Math.abs(key.hashCode() / 2)) % (defaultIcons.size)
                    thumbnail.visibility = View.INVISIBLE
                    iconView.visibility = View.VISIBLE
                    // Clearing the tag makes any thumbnail load still pending from an earlier
                    // binding of this view discard its bitmap.
                    iconView.tag = null
                    iconView.setImageResource(defaultIcons[idx])
                }else{
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        iconView.visibility = View.VISIBLE
                        // The tag records which item the pending thumbnail load belongs to; the
                        // result handler compares against it.
                        iconView.tag = item.id
                        thumbnail.visibility = View.INVISIBLE
                        // Loads a 200x200 thumbnail for the item's uri on WorkerExecutor.executor.
                        // An IOException is logged and yields null, which the handler ignores, so
                        // the icon view keeps whatever image it already shows.
                        async(WorkerExecutor.executor) {
                            try {
                                return@async itemView.context.contentResolver.loadThumbnail(item.uri, Size(200, 200), null)
                            } catch (ex: IOException) {
                                TaggedLog.logError(this@ViewHolder) { "${util.StringDecoder.h("", 2)}$ex" }
                                ex.printStackTrace()
                            }
                            return@async null
                        }.setResultHandler {bm ->
                            // The view may have been rebound to another item meanwhile
                            if (bm != null && iconView.tag == item.id) {
                                iconView.setImageBitmap(bm)
                            }
                        }
                    } else {
                        iconView.visibility = View.INVISIBLE
                        thumbnail.visibility = View.VISIBLE
                        // On versions before Q, albumArt is treated as a file path and decoded at
                        // 100x100 with local thumbnail previews enabled.
                        val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(File(item.albumArt)))
                        imageRequest.setLocalThumbnailPreviewsEnabled(true)
                        imageRequest.setResizeOptions(ResizeOptions(100, 100))
                        thumbnail.setImageRequest(imageRequest.build())
                    }
                }

                // Aggregate rows appear only when bucketMode is ALL and the mode is not SONGS.
                // Every other combination renders a song row.
                if(bucketMode==MediaBrowserType.ALL && audioBrowserMode!=BrowserMode.SONGS){
                    progressBar.visibility=View.INVISIBLE
                    durationText.visibility=View.INVISIBLE
                    divider.visibility=View.INVISIBLE
                    playButton.visibility=View.INVISIBLE
                    closeButton.visibility=View.INVISIBLE
                    titleText.text = when(audioBrowserMode){
                        BrowserMode.ALBUMS->item.album?:""
                        BrowserMode.ARTISTS->item.artist?:""
                        BrowserMode.GENRES->item.genreName?:""
                        else->""
                    }
                    subtitleText.setTextColor(itemView.resources.getColor(R.color.prinoVoRed,null))
                    // Aggregate rows show the item's childCount as their subtitle, in red.
                    subtitleText.text = item.childCount.toString()

                    itemView.setOnClickListener { onItemClicked(item) }
                }
                else{
                    titleText.text = item.title.toString()
                    subtitleText.text = item.artist.toString()
                    durationText.visibility = View.VISIBLE
                    // The duration is converted to Int before it is formatted.
                    durationText.text = item.duration.toInt().formatTimeMillis(util.StringDecoder.h("", 901))

                    // Rows are matched to the playing item by uri, not by position. The button
                    // shows pause only while isPlaying is true.
                    if(item.uri==playingUri){
                        progressBar.visibility=View.VISIBLE
                        progressBar.totalDuration=totalDuration
                        progressBar.currentDuration=currentDuration
                        playButton.setImageResource(
                            if(isPlaying)
                                R.drawable.ic_pause_circle_outline_black
                            else
                                R.drawable.ic_play_only
                        )
                    }
                    else{
                        progressBar.visibility=View.INVISIBLE
                        playButton.setImageResource(R.drawable.ic_play_only)
                    }


                    playButton.setOnClickListener { onItemPlayPauseClicked(item) }
                    closeButton.setOnClickListener { onItemClicked(item) }
                    closeButton.setOnLongClickListener { onItemLongClicked(item) }
                }


            }
        }

        companion object {
            /** An album, artist or genre row opens its songs. */
            @JvmStatic
            fun onAlbumClick(adapter: CardComponents, item: MediaItem, view: View) = adapter.onItemClicked(item)

            /** A song's row picks it. */
            @JvmStatic
            fun onItemClick(adapter: CardComponents, item: MediaItem, view: View) = adapter.onItemClicked(item)

            /**
             * Returns whatever onItemLongClicked returns, so the callback decides whether the long
             * click is consumed.
             */
            @JvmStatic
            fun onItemLongClick(adapter: CardComponents, item: MediaItem, view: View) = adapter.onItemLongClicked(item)
        }
    }

    /**
     * Delegate behind playingUri. It runs after every assignment but does nothing when the new uri
     * equals the old one.
     */
    inner class PlayingUriProperty(initialValue: Uri?): ObservableProperty<Uri?>(initialValue){
        override fun afterChange(property: KProperty<*>, oldValue: Uri?, newValue: Uri?) {
            if(oldValue!=newValue){
                // A new uri always counts as playing; nothing in this class sets isPlaying back to
                // false.
                isPlaying = true
                // This is the index of the first row with that uri, or -1 when none matches, and
                // -1 blocks currentDuration updates.
                playingPosition = mediaList.indexOfFirst { it.uri==newValue }
                // The whole list is redrawn because both the previously playing row and the newly
                // playing row change.
                notifyDataSetChanged()

            }
        }
    }

    var isPlaying = false
    /**
     * The row currently playing, or -1 when there is none.
     */
    var playingPosition : Int = -1
    /**
     * The constructor's uri becomes the initial value without calling afterChange. As a result,
     * playingPosition stays -1 and currentDuration ignores writes until a different uri is
     * assigned.
     */
    var playingUri:Uri? by PlayingUriProperty(playingUri)

    override fun getItemCount(): Int = mediaList.size


    /**
     * The layout resource id doubles as the view type that onCreateViewHolder matches on; AUDIO
     * and OTHER share the same row layout.
     */
    override fun getItemViewType(position: Int): Int  = when(mediaList[position].type){
        MediaType.IMAGE -> TODO()
        MediaType.AUDIO -> R.layout.audio_browser_item
        MediaType.OTHER -> R.layout.audio_browser_item
        MediaType.VIDEO -> TODO()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mediaList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when(viewType) {
            R.layout.audio_browser_item -> {
                val binding = AudioBrowserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolder(binding, this)
            }
            else->{
                // Any view type other than the audio row layout is rejected.
                throw UnsupportedOperationException()
            }
        }

    }

}
