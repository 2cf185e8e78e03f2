/*
 * Binds three lists of media items, taken in the order video, audio and image, to the edit
 * screen's media panel. Invoking the object delegates to bindMediaLists. That method first sets
 * the access prompt, then builds the media grid when media access is granted, then the audio grid
 * when audio access is granted. Each grid puts recently used items, matched by uri path against
 * persisted paths, ahead of the full list. The companion functions drive a scroll-to-top button
 * from the media list's horizontal scroll offset.
 */
package com.prinovo.app.motion.activities

import access.MediaAccess
import app.timeline2.AudioListAdapter
import app.timeline2.MediaGridAdapter
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.prinovo.app.motion.R
import com.prinovo.app.motion.persist.PersistSettings
import media.probe.MediaItem
import tasks.runOn

/**
 * Implements the function type, so an instance can be passed directly wherever a callback
 * receiving the three lists is expected.
 */
internal class MediaListCallback(
    private val activity: EditActivity
) : (Triple<List<MediaItem>, List<MediaItem>, List<MediaItem>>) -> Unit {

    override fun invoke(triple: Triple<List<MediaItem>, List<MediaItem>, List<MediaItem>>) {
        bindMediaLists(triple)
    }

    fun bindMediaLists(lists: Triple<List<MediaItem>, List<MediaItem>, List<MediaItem>>) {
        val (videoItems, audioItems, imageItems) = lists
        val b = activity.binding

        // Shown when the selected tab lacks the access it needs
        b.mediaPanel.accessPrompt.visibility = if (!MediaAccess.hasMediaAccess(activity) && activity.selectedMediaTab == EditActivity.MediaTab.MEDIA || !MediaAccess.hasAudioAccess(activity) && activity.selectedMediaTab == EditActivity.MediaTab.AUDIO) View.VISIBLE else View.INVISIBLE

        // With media access and no image items, only the empty view is shown and the grid keeps
        // its old adapter. Without media access neither branch runs, and the empty view keeps its
        // current visibility.
        if (imageItems.isEmpty() && MediaAccess.hasMediaAccess(activity)) {
            activity.binding.mediaPanel.emptyView.visibility = View.VISIBLE
        } else if (MediaAccess.hasMediaAccess(activity)) {
            // The comparison isBlank() != false is true for a null path as well as a blank one, so
            // either case gets the resource default.
            if (activity.pathSelectionEnabled && (activity.selectedPath?.isBlank() != false)) {
                val link = activity.resources.getString(R.string.xo_details)
                activity.selectedPath = link
            }
            activity.binding.mediaPanel.emptyView.visibility = View.INVISIBLE
            val mediaList = activity.binding.mediaPanel.mediaList
            // The grid has two rows and scrolls horizontally.
            val grid = GridLayoutManager(activity, 2, GridLayoutManager.HORIZONTAL, false).apply {
                WoU(10)
                nmp(true)
            }
            mediaList.setLayoutManager(grid)
            // Shows the scroll-to-top button once the list is scrolled away from the start
            activity.binding.mediaPanel.mediaList.setOnScrollChangeListener(ScrollListener(activity))
            activity.binding.mediaPanel.scrollToTopButton.setOnClickListener(ScrollToTopClickListener(activity))
            // Compute recent N media items by matching recently used paths to current list
            val recent = PersistSettings.recentlyUsedMedia.data
            // Each persisted path maps to the first video whose uri path matches, and unmatched
            // paths are dropped, so the order follows the persisted list. For example, paths [a,
            // x, b] with videos a and b give [a, b].
            val recentMedia = recent.mapNotNull { u -> videoItems.firstOrNull { it.uri.path == u } }
            // A stored size that is not a number becomes 0, which leaves the recent prefix empty.
            val recentCount = PersistSettings.recentMediaSize.toIntOrNull() ?: 0
            val prefix = recentMedia.take(recentCount)
                // Recent items appear twice, once in the prefix and again among all videos. The
                // prefix size marks where the full list starts: a recentCount of 1 with recent [a,
                // b] gives [a] + videos and an offset of 1.
                val adapter = MediaGridAdapter(
                    prefix + videoItems,
                    prefix.size,
                    activity.selectedPath,
                    MediaSelectionHandler(activity),
                    MediaBrowserLauncher(activity),
                    RecentMediaSelectListener(imageItems, activity)
                )
                mediaList.adapter = adapter
        }

        // The audio list needs audio access
        if (!MediaAccess.hasAudioAccess(activity)) return

        val audioList = b.mediaPanel.audioList
        val mediaGrid = GridLayoutManager(activity, 2, GridLayoutManager.HORIZONTAL, false).apply {
            WoU(10)
            nmp(true)
        }
        audioList.setLayoutManager(mediaGrid)
        // Up to three recently used audios that are still in audioItems
        val recentAudios = PersistSettings.recentlyUsedAudios.data.mapNotNull { u -> audioItems.firstOrNull { it.uri.path == u } }.take(3)
        // Recent audios go in front of the library items
        val processingAudios = (recentAudios + audioItems).toMutableList()
        // The task gets the mutable list, while the adapter gets a toList() copy. Later changes
        // the task makes to processingAudios therefore do not show through the adapter's list.
        val audioTask = MediaListProcessor(processingAudios, activity)
        // The old adapter's playing uri is read before the adapter is replaced, so the new adapter
        // receives it.
        runOn(block = audioTask).onComplete(AdapterRefresher(activity))

        // Audio adapter: combined (recent + library)
        audioList.adapter = AudioListAdapter(
            processingAudios.toList(),
            recentAudios,
            (b.mediaPanel.audioList.adapter as? AudioListAdapter)?.getPlayingUri(),
            MediaChoiceHandler(activity),
            MediaDropCallback(activity),
            AudioBrowserLauncher(activity)
        )
    }

    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun onScrollChanged(activity: EditActivity, view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            // All the scroll values are passed along, but updateScrollHint reads only the list's
            // current offset.
            updateScrollHint(activity, view, scrollX, scrollY, oldScrollX, oldScrollY)
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        private fun scrollToTop(activity: EditActivity, view: View) {
            activity.binding.mediaPanel.mediaList.jdV(0)
        }


        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun onScrollTopClick(activity: EditActivity, view: View) {
            scrollToTop(activity, view)
        }


        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        private fun updateScrollHint(activity: EditActivity, view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            // The GONE value at the start position means the hidden button also takes no layout
            // space.
            activity.binding.mediaPanel.scrollToTopButton.visibility = if (activity.binding.mediaPanel.mediaList.computeHorizontalScrollOffset() != 0) View.VISIBLE else View.GONE
        }
    }
}
