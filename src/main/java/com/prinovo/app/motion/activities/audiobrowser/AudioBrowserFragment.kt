/*
 * Lists audio items for one browse mode, optionally narrowed to a bucket, genre, artist or album
 * read from the fragment's arguments, and plays one item at a time inside the list. onCreate turns
 * the arguments into browseMode, sourceKind, sourceId and sourceTitle, onViewCreated asks the
 * hosting AudioBrowserActivity to browse, and the activity passes the results back through
 * updateAudioList, which installs a CardComponents adapter. A play click creates a MediaPlayer in
 * a background task, PlayerPreparedListener installs it only if it is still the requested item,
 * and progressUpdater feeds the position to the adapter through the main handler. player,
 * loadingUri and the adapter's playingUri form the shared playback state, and stopPlayback resets
 * them together.
 */
package com.prinovo.app.motion.activities.audiobrowser

import android.app.AlertDialog
import android.content.DialogInterface
import android.media.MediaPlayer
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.MediaPlayerCreateFailed
import com.prinovo.app.motion.activities.mediabrowser.CardComponents
import com.prinovo.app.motion.activities.mediabrowser.MediaBrowserType
import com.prinovo.app.motion.persist.PersistSettings.BrowserMode

import app.ui.binding.NavigationDrawerBinding

import app.util2.GuardedInvoker
import app.util2.UriStreamOpener
import app.util2.async

import app.logging2.logDebug
import media.probe.MediaInfo
import media.probe.MediaItem
import media.probe.MediaProbe
import media.probe.fillAlbumNames

import util.StringDecoder

import text.TextDecoder

import java.util.Collections
import java.util.Locale

class AudioBrowserFragment : Fragment() {
    /**
     * Defaults to SONGS; onCreate may replace it from the mode argument and then again from
     * whichever source argument it finds.
     */
    private var browseMode: BrowserMode = BrowserMode.SONGS
    private var sourceKind: MediaBrowserType = MediaBrowserType.ALL
    /**
     * Holds a bucket id, an artist name, or a genre or album id as decimal text; it stays empty
     * while sourceKind is ALL.
     */
    private var sourceId: String = ""
    private var sourceTitle: String = ""
    /**
     * All progress ticks are posted and removed through this one main-looper handler, so
     * removeCallbacks always cancels the pending tick.
     */
    private var handler = Handler(Looper.getMainLooper())
    /**
     * The playing or paused player, or null when nothing plays; it is released in stopPlayback or
     * when PlayerPreparedListener replaces it.
     */
    private var player: MediaPlayer? = null
    /**
     * Non-null while a player is being created: onPlayPauseClick starts no second load, and
     * PlayerPreparedListener compares it to drop stale results.
     */
    private var loadingUri: Uri? = null

    private var binding: NavigationDrawerBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so code that can run after the
     * view is gone checks binding instead.
     */
    private val requireBinding get() = binding!!

    /**
     * A set source supplies its own title; only the unfiltered ALL view picks a title from
     * browseMode.
     */
    private fun updateTitle() {
        if (sourceKind != MediaBrowserType.ALL) {
            requireBinding.titleText.text = sourceTitle
            return
        }
        when (browseMode) {
            BrowserMode.SONGS -> requireBinding.titleText.setText(R.string.toolbar_title_audio_genre_genres)
            BrowserMode.GENRES -> requireBinding.titleText.setText(R.string.toolbar_title_audio_genre_albums)
            BrowserMode.ARTISTS -> requireBinding.titleText.setText(R.string.toolbar_title_audio_genre_files)
            BrowserMode.ALBUMS -> requireBinding.titleText.setText(R.string.toolbar_title_audio_genre_folderfiles)
            BrowserMode.FOLDERS -> requireBinding.titleText.setText(R.string.toolbar_title_audio_genre_buckets)
        }
    }

    /**
     * Error callback for the player-creation task: it logs, resets the playback state and shows an
     * alert if a context is still available.
     */
    private class PlayerErrorHandler(private val fragment: AudioBrowserFragment): (Throwable)->Unit {
        object ErrorTextSupplier : ()->String {
            override fun invoke(): String = TextDecoder.decode("", 2)
        }

        override fun invoke(e: Throwable) = showPlaybackError(e)

        private fun showPlaybackError(e: Throwable) {
            fragment.logDebug(ErrorTextSupplier)
            fragment.stopPlayback()
            // A detached fragment has no context, so playback is still stopped but no dialog is
            // shown.
            val builder = AlertDialog.Builder(fragment.context ?: return)
            builder.setMessage(R.string.media_item_file_playback_failed)

            builder.setNegativeButton(StringDecoder.decode(6, "")) { di, _ -> di.dismiss() }

            builder.show()
        }
    }

    private class PlaybackCompletionListener(private val fragment: AudioBrowserFragment): MediaPlayer.OnCompletionListener {
        override fun onCompletion(mp: MediaPlayer?) {
            fragment.stopPlayback()
        }
    }

    /**
     * Result handler for one creation task, bound to the item that was requested when the task
     * started.
     */
    private class PlayerPreparedListener(private val fragment: AudioBrowserFragment, private val media: MediaItem): (MediaPlayer)->Unit {
        override fun invoke(p1: MediaPlayer) = onPrepared(p1)

        fun onPrepared(player: MediaPlayer) {
            // A different item was requested while this one was loading
            if(fragment.loadingUri != media.uri) {
                // Nothing else holds this player, so it must be released here.
                player.release()
            } else {
                // Pending ticks are cancelled before the swap so none reads the old player.
                fragment.handler.removeCallbacks(fragment.progressUpdater)

                fragment.player?.stop()
                fragment.player?.release()

                fragment.player = player
                // Clearing this lets the next click on another item start a new load.
                fragment.loadingUri = null

                player.start()

                (fragment.requireBinding.itemList.adapter as? CardComponents)?.apply {
                    // Duration in milliseconds; the adapter sets currentDuration against it.
                    totalDuration = player.duration
                }
                // Starts the progress loop, which then reschedules itself.
                fragment.handler.postDelayed(fragment.progressUpdater, 15)

                // At the end of the track, completion resets everything through stopPlayback.
                player.setOnCompletionListener(PlaybackCompletionListener(fragment))
            }
        }
    }

    companion object Factory {
        /**
         * Writes each optional value into the arguments only when it is non-null, so onCreate can
         * treat a missing string or a -1 long as absent.
         */
        fun create4(browserMode: String,
                    genreId: Long? = null,
                    genreName: String? = null,
                    artistName: String? = null,
                    albumId: Long? = null,
                    albumName: String? = null,
                    bucketId: String? = null,
                    bucketName: String? = null
        ) : AudioBrowserFragment {
            AudioBrowserFragment().let { f ->
                val arguments = Bundle()
                arguments.putString(StringDecoder.decode(6, ""), browserMode)

                if(genreId != null) {
                    arguments.putLong(StringDecoder.decode(-18, ""), genreId)
                }

                if(genreName != null) {
                    arguments.putString(StringDecoder.decode(14, ""), genreName)
                }

                if(albumId != null) {
                    arguments.putLong(StringDecoder.decode(4, ""), albumId)
                }

                if(albumName != null) {
                    arguments.putString(StringDecoder.decode(68, ""), albumName)
                }

                if(artistName != null) {
                    arguments.putString(StringDecoder.decode(2079, ""), artistName)
                }

                if(bucketId != null) {
                    arguments.putString(StringDecoder.decode(-36, ""), bucketId)
                }

                if(bucketName != null) {
                    arguments.putString(StringDecoder.decode(6, ""), bucketName)
                }

                f.arguments = arguments

                // Returning from inside let exits create4 itself.
                return f
            }
        }

        /** The list's back button returns to the categories. */
        @JvmStatic
        fun onBackButtonClick(fragment: AudioBrowserFragment, view: View) = fragment.fragmentManager?.popBackStack()

        /** The info dialog's button. */
        @JvmStatic
        fun onDismissClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
    }

    /**
     * The source checks run in the order bucket, genre, artist, album, and each match overwrites
     * all four fields, so the last one found wins and its mode replaces the mode argument; for
     * example, bucket and album arguments together give ALBUM with ALBUMS.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val argMode = arguments?.getString(StringDecoder.decode(93, ""))
        if(argMode != null) {
            // valueOf throws IllegalArgumentException when the string is not the name of a
            // BrowserMode constant.
            browseMode = BrowserMode.valueOf(argMode)
        }

        run {
            val argBucketId = arguments?.getString(StringDecoder.decode(4, ""))
            // An empty id counts as absent, the same as null.
            if (argBucketId != null && argBucketId.isNotEmpty()) {
                sourceKind = MediaBrowserType.BUCKET
                sourceId = argBucketId
                sourceTitle = arguments?.getString(StringDecoder.decode(15, "")) ?: ""
                browseMode = BrowserMode.FOLDERS
            }
        }

        run {
            // -1 marks a missing long, so an id of -1 cannot select a genre.
            val argGenreId = arguments?.getLong(StringDecoder.decode(2025, ""), -1) ?: -1
            if (argGenreId != -1L) {
                sourceKind = MediaBrowserType.GENRE
                // Numeric ids are kept as text so that sourceId is a String for every kind.
                sourceId = argGenreId.toString()
                sourceTitle = arguments?.getString(StringDecoder.decode(285, "")) ?: ""
                browseMode = BrowserMode.GENRES
            }
        }

        run {
            val argArtistName = arguments?.getString(StringDecoder.decode(891, ""))
            if (argArtistName != null && argArtistName.isNotEmpty()) {
                sourceKind = MediaBrowserType.ARTIST
                // An artist has no separate id, so its name is used as both id and title.
                sourceId = argArtistName
                sourceTitle = argArtistName
                browseMode = BrowserMode.ARTISTS
            }
        }

        run {
            val argAlbumId = arguments?.getLong(StringDecoder.decode(80, ""), -1) ?: -1
            if (argAlbumId != -1L) {
                sourceKind = MediaBrowserType.ALBUM
                sourceId = argAlbumId.toString()
                sourceTitle = arguments?.getString(StringDecoder.decode(237, "")) ?: ""
                browseMode = BrowserMode.ALBUMS
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = NavigationDrawerBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped with the view; async callbacks check binding for null before
        // touching views.
        binding = null
    }

    override fun onStop() {
        // Playback and progress ticks stop before super so nothing plays while the fragment is not
        // visible.
        stopPlayback()
        super.onStop()
    }

    /**
     * Runs the probe on the calling thread; it returns false when there is no context or the probe
     * gives no MediaInfo, and true once the dialog is shown.
     */
    private fun showInfoDialog(media: MediaItem): Boolean {
        val ctx = context ?: return false
        val opener = UriStreamOpener(ctx)
        val probeRes = MediaProbe.getMediaInfo(opener, media.uri)

        // apply on false shows the toast and still yields false as the return value.
        val mi = probeRes as? MediaInfo ?: return false.apply {
            Toast.makeText(ctx, R.string.info_dialog_probe_error, Toast.LENGTH_SHORT).show()
        }

        // One line per field, a label followed by the value and a newline; the final audioInfo
        // line has no label.
        val sb = StringBuilder()

        sb.append(StringDecoder.decode(483, ""))
        sb.append(mi.title)
        sb.append('\n')

        // Reading the text out and writing it back leaves the builder's content the same.
        val f1 = sb.toString()
        sb.setLength(0)
        sb.append(f1)

        sb.append(StringDecoder.decode(725, ""))
        sb.append(mi.mimeType)
        sb.append('\n')

        val f2 = sb.toString()
        sb.setLength(0)
        sb.append(f2)

        sb.append(StringDecoder.decode(3717, ""))
        // The boolean is appended as the text true or false.
        sb.append(MediaProbe.isFullySupported(mi))
        sb.append('\n')

        val f3 = sb.toString()
        sb.setLength(0)
        sb.append(f3)

        sb.append(StringDecoder.decode(3, ""))
        sb.append(mi.duration)
        sb.append('\n')

        val f4 = sb.toString()
        sb.setLength(0)
        sb.append(f4)

        sb.append(StringDecoder.decode(-5, ""))
        sb.append(mi.bitrate)
        sb.append('\n')

        val f5 = sb.toString()
        sb.setLength(0)
        sb.append(f5)

        sb.append(StringDecoder.decode(78, ""))
        sb.append(mi.fileSize)
        sb.append('\n')

        val f6 = sb.toString()
        sb.setLength(0)
        sb.append(f6)

        sb.append(mi.audioInfo)
        sb.append('\n')

        val builder = AlertDialog.Builder(ctx)

        builder.setMessage(sb.toString())
        builder.setPositiveButton(R.string.info_modal_dismiss_button) { di, _ -> di.dismiss() }.show()

        return true
    }

    /**
     * Loading is asked for here, once the view exists, and its results come back later through
     * updateAudioList; a host that is not an AudioBrowserActivity gets no request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding.menuButton.setOnClickListener { fragmentManager?.popBackStack() }
        updateTitle()

        val act = activity as? AudioBrowserActivity
        act?.browse(browseMode, sourceKind, sourceId)
    }

    /**
     * There are three cases: a click on the current item toggles pause and resume, a click on
     * another item starts a load if none is running, and a click during a load is ignored.
     */
    private fun onPlayPauseClick(media: MediaItem) {
        if((requireBinding.itemList.adapter as? CardComponents)?.playingUri == media.uri) {
            // playingUri is set before the player exists, so a click while loading does nothing
            // here.
            val player = this.player ?: return
            val adapter = requireBinding.itemList.adapter as? CardComponents ?: return

            if (player.isPlaying) {
                player.pause()
                adapter.isPlaying = false
                // Only the playing row is redrawn to update its icon.
                adapter.notifyItemChanged(adapter.playingPosition)
                handler.removeCallbacks(progressUpdater)
            } else {
                player.start()
                adapter.isPlaying = true
                adapter.notifyItemChanged(adapter.playingPosition)
                handler.postDelayed(progressUpdater, 15)
            }
        } else if(loadingUri == null) {
            (requireBinding.itemList.adapter as? CardComponents)?.apply {
                // The row is marked at once, before the player is ready.
                playingUri = media.uri
            }
            loadingUri = media.uri

            val task = async {
                // MediaPlayer.create returns null on failure, and the exception turns that null
                // into an error the error handler can receive.
                MediaPlayer.create(context, media.uri) ?: throw MediaPlayerCreateFailed.Exception()
            }.setResultHandler { it?.let(PlayerPreparedListener(this, media)) }
            val errorHandler = PlayerErrorHandler(this)
            // The error handler can only be attached before the task has started
            check(task.status == AsyncTask.Status.PENDING) { TextDecoder.decode("", 5) }
            val work = task.work
            // The task's work is wrapped with the exception class, the task and errorHandler.
            task.work = GuardedInvoker(work, MediaPlayerCreateFailed.Exception::class, task, errorHandler)
        }
    }

    /**
     * Passes an item click to the activity; nothing happens under any other host.
     */
    private fun notifyItemSelected(mediaInfo: MediaItem) {
        (activity as? AudioBrowserActivity)?.onMediaClicked(mediaInfo)
    }

    /**
     * In ALBUMS and ARTISTS mode, the first entry matching the root-audio-files text is moved to
     * position 0 by swapping it with the item that was there first.
     */
    fun updateAudioList(audios: List<MediaItem>) {
        if(browseMode == BrowserMode.ALBUMS) {
            val item = audios.find { it.title == resources.getString(R.string.filter_description_root_audio_files) }
            if(item != null) {
                Collections.swap(audios, audios.indexOf(item), 0)
            }
        } else if(browseMode == BrowserMode.ARTISTS) {
            val item = audios.find {
                val desc = it.description
                // The description is compared as stored against the lowercased resource text, so
                // an entry written in another case does not match.
                desc != null && desc.contains(resources.getString(R.string.filter_description_root_audio_files).lowercase(Locale.getDefault()))
            }

            if(item != null) {
                Collections.swap(audios, audios.indexOf(item), 0)
            }
        }

        // The reordering above happens even without a view; only the view work is skipped.
        if(binding == null) return

        requireBinding.let {
            // Each call sets a new layout manager that prefetches 10 rows.
            with (LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)) {
                initialPrefetchItemCount = 10
                isItemPrefetchEnabled = true

                it.itemList.layoutManager = this
            }

            // The old adapter's playingUri carries over, so the playing row stays marked after a
            // refresh.
            it.itemList.adapter = CardComponents(audios, (it.itemList.adapter as? CardComponents)?.playingUri, browseMode, sourceKind, this::notifyItemSelected, this::onPlayPauseClick, this::showInfoDialog)

            async {
                val ctx = context
                if(ctx != null) {
                    // Album names are filled in off the main thread, then the whole list is
                    // redrawn; binding?. covers a view destroyed meanwhile.
                    fillAlbumNames(audios, ctx)
                }
            }.setResultHandler { binding?.itemList?.adapter?.notifyDataSetChanged() }
        }
    }

    /**
     * Can be called repeatedly because every step accepts a null player; clearing loadingUri makes
     * a pending PlayerPreparedListener release its new player.
     */
    private fun stopPlayback() {
        handler.removeCallbacks(progressUpdater)
        player?.stop()
        player?.release()
        player = null
        loadingUri = null

        (binding?.itemList?.adapter as? CardComponents)?.apply {
            playingUri = null
        }
    }

    // Pushes the playback position to the list every 15 ms while a player exists
    private val progressUpdater = object :Runnable {
        // Removing first keeps at most one tick pending, and the loop ends once player is null.
        override fun run() {
            handler.removeCallbacks(this)
            val player = this@AudioBrowserFragment.player ?: return

            (requireBinding.itemList.adapter as? CardComponents)?.apply {
                currentDuration = player.currentPosition
            }
            // Reschedules itself every 15 ms until removeCallbacks or a null player stops it.
            handler.postDelayed(this, 15)
        }
    }
}
