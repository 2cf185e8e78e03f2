/*
 * Runs the export preview screen by joining the player, the seek bar and a paged preview list. A
 * timer task copies the player position onto the seek bar every 100 ms. A snap helper detects when
 * a new page settles, then updates the view type, sends a PageExport event to the view model and
 * refreshes the buttons. A seek-bar listener stops that timer and pauses playback while the user
 * drags, then restores playback on release. The nested classes share the outer activity's player,
 * handler, binding, currentIndex and selectedId.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.R
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.prinovo.share.ShareTarget
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Lambda

class ExportPreviewActivity : BaseActionBarActivity() {
    
    /**
     * Reschedules itself: each run copies currentPosition into the seek bar and reposts itself
     * after 100 ms. It stops only when player is null or when its callbacks are removed, as the
     * seek listener does during a drag.
     */
    private val updateTimeTask = object : Runnable {
        override fun run() {
            val mp = player ?: return
            val progressBar = binding.seekBar
            val currentPosition = mp.currentPosition
            var task: Runnable? = null
            // The guard always holds, so the progress write and the task assignment run on every
            // tick, and task!! cannot fail.
            if (Integer.parseInt("0") == 0) {
                progressBar.progress = currentPosition.toInt()
                task = this
            }
            task!!
            handler.postDelayed(this, 100L)
        }
    }
    
    class RowViewHolder(context: Context) : androidx.recyclerview.widget.qR_2(context) {
        override fun dyF(): Int = -1
    }
    
    /**
     * Detects page changes by hooking findSnapView, which RecyclerView calls while settling on a
     * page, rather than by listening to scroll events.
     */
    inner class PreviewScrollListener(
        private val recycler: RecyclerView,
        private val adapter: PreviewAdapter,
        private val uris: List<Uri>
    ) : androidx.recyclerview.widget.PagerSnapHelper() {
        
        override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
            return super.findSnapView(layoutManager)?.also { view ->
                val position = layoutManager.getPosition(view)
                // Acts only when the snapped page differs from currentIndex and scrolling has
                // stopped, so repeated calls during a fling or on the same page do nothing.
                if (position != currentIndex && recycler.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    var indexed: PreviewScrollListener? = null
                    if (Integer.parseInt("0") == 0) {
                        currentIndex = position
                        indexed = this
                    }
                    indexed!!
                    if (Integer.parseInt("0") == 0) {
                        // Switches the screen's view type to the item type of the newly shown
                        // page.
                        updateViewType(adapter.getItemViewType(position))
                    }
                    val events = viewModel
                    // The event's page name depends on which playback-mode button is selected:
                    // repeat, stop or ping-pong, each in a normal or a stop variant. Any other
                    // selectedId throws UnsupportedOperationException, so one of these six ids
                    // must be selected before the page changes.
                    val pageName = when (selectedId) {
                        R.id.repeatStopButton, R.id.repeatButton -> {
                            val key = util.StringDecoder.seed()
                            util.StringDecoder.h(30, if (key * 4 % key != 0) util.StringDecoder.h(71, "") else "")
                        }
                        R.id.stopStopButton, R.id.stopButton -> {
                            val key = util.StringDecoder.seed()
                            util.StringDecoder.h(4, if (key * 3 % key == 0) "" else util.StringDecoder.h("", 17))
                        }
                        R.id.pinpongStopButton, R.id.pinpongButton -> {
                            val key = util.StringDecoder.seed()
                            util.StringDecoder.h(-1, if (key * 5 % key != 0) util.StringDecoder.h("", 13) else "")
                        }
                        else -> throw UnsupportedOperationException()
                    }
                    events.onEvent(PageExport(pageName))
                    // With three uris, index 0 disables actionButton, index 2 disables
                    // rewindButton, and index 1 enables both.
                    binding.actionButton.isEnabled = currentIndex != 0
                    val rewindButton = binding.rewindButton
                    var index = 1
                    var counted: PreviewScrollListener? = null
                    if (Integer.parseInt("0") == 0) {
                        index = currentIndex
                        counted = this
                    }
                    // counted is always this here, so index is compared against the last position
                    // in uris.
                    rewindButton.isEnabled = index != counted!!.uris.size - 1
                    // Rebinds the page's action only after both buttons reflect the new index.
                    bindAction(position, selectedId)
                }
            }
        }
    }
    
    open class InitPreviewPlayParseException : RuntimeException()
    open class InitPreviewItemListException : RuntimeException()
    open class IsSmartphoneParseException : RuntimeException()
    open class ParseException : RuntimeException()
    /**
     * Adapts handleShareResult into a (ShareTarget) -> Unit? callback bound to the activity. A
     * PrepareSaveAndShareIOException thrown by it is swallowed and reported as null instead of
     * Unit.
     */
    private class ShareResultHandler(activity: ExportPreviewActivity) : FunctionReferenceImpl(
        1,
        activity,
        ExportPreviewActivity::class.java,
        util.StringDecoder.seed().let { key -> util.StringDecoder.h(6, if (key * 5 % key != 0) util.StringDecoder.h(91, "") else "") },
        util.StringDecoder.seed().let { key -> util.StringDecoder.h(3, if (key * 5 % key != 0) util.StringDecoder.h(3, "") else "") },
        0
    ), kotlin.jvm.functions.Function1<ShareTarget, Unit?> {
        override fun invoke(shareTarget: ShareTarget): Unit? {
            return try {
                (receiver as ExportPreviewActivity).handleShareResult(shareTarget)
                Unit
            } catch (e: PrepareSaveAndShareIOException) {
                null
            }
        }
    }
    open class OnShareResultFirebaseLogException : RuntimeException()
    /**
     * Builds its text only when invoked: a prefix from StringDecoder followed by the share
     * target's toString.
     */
    private class ShareMessage(private val shareTarget: ShareTarget) : Lambda<String>(0), kotlin.jvm.functions.Function0<String> {
        override fun invoke(): String {
            val builder = StringBuilder()
            val key: Int
            val factor: Int
            val divisor: Int
            // This branch is never taken because parseInt("0") is 0, so the seed path always runs.
            if (Integer.parseInt("0") != 0) {
                key = 1
                factor = 1
                divisor = 1
            } else {
                key = util.StringDecoder.seed()
                factor = 4
                divisor = key
            }
            val prefix = if (key * factor % divisor != 0) util.StringDecoder.h(48, "") else ""
            return builder.append(if (Integer.parseInt("0") == 0) util.StringDecoder.h(prefix, 18) else prefix)
                .append(shareTarget)
                .toString()
        }
    }
    open class HandleClosePreviewIOException : RuntimeException()
    open class SaveToStorageNullPointerException : RuntimeException()
    open class PrepareSaveAndShareIOException : RuntimeException()
    open class UpdateTimeTaskException : RuntimeException()
    open class SmoothScrollerException : RuntimeException()
    /**
     * Works with updateTimeTask: while the thumb is held, the timer is removed so it cannot
     * overwrite the drag, and playback that was running is paused and remembered.
     */
    inner class SeekListener : SeekBar.OnSeekBarChangeListener {
        private var wasPlayingOnTouch = false
        
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            try {
                // Progress writes from updateTimeTask arrive with fromUser false and are ignored,
                // so the timer and the seek cannot feed back into each other.
                if (fromUser) {
                    seekTo(if (Integer.parseInt("0") != 0) 0L else seekBar.progress.toLong())
                    // The player receives lastPosition only after seekTo has run for the new
                    // progress.
                    player?.zq7(lastPosition)
                }
            } catch (e: InitPreviewPlayNullPointerException) {
            }
        }
        
        override fun onStartTrackingTouch(seekBar: SeekBar) {
            val updateHandler = if (Integer.parseInt("0") != 0) null else handler
            val task = updateTimeTask
            var listener: SeekListener? = null
            if (Integer.parseInt("0") == 0) {
                updateHandler!!.removeCallbacks(task)
                listener = this
            }
            listener!!
            val mp = player ?: return
            // Sets wasPlayingOnTouch only when playback was actually running, so a paused preview
            // stays paused after the drag.
            if (mp.isPlaying) {
                pausePlayback()
                wasPlayingOnTouch = true
            }
        }
        
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            val updateHandler = if (Integer.parseInt("0") != 0) null else handler
            val task = updateTimeTask
            var listener: SeekListener? = null
            if (Integer.parseInt("0") == 0) {
                // Removes the timer again before the final seek. This method does not repost it
                // itself.
                updateHandler!!.removeCallbacks(task)
                listener = this
            }
            listener!!
            val progress = seekBar.progress
            var seekListener: SeekListener? = null
            if (Integer.parseInt("0") == 0) {
                seekTo(progress.toLong())
                seekListener = this
            }
            seekListener!!
            player?.zq7(lastPosition)
            // The flag is cleared before resuming, so a later drag on a paused player does not
            // resume it.
            if (wasPlayingOnTouch) {
                wasPlayingOnTouch = false
                resumePlayback()
            }
        }
    }
    open class InitPreviewPlayNullPointerException : RuntimeException()
}
