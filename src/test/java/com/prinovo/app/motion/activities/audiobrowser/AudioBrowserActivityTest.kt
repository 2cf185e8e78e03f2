package com.prinovo.app.motion.activities.audiobrowser

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.res.AssetFileDescriptor
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.AudioBrowserBinding
import app.ui.binding.AudioBrowserItemBinding
import app.ui.binding.NavigationDrawerBinding
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.activities.mediabrowser.CardComponents
import com.prinovo.app.motion.activities.mediabrowser.MediaBrowserType
import com.prinovo.app.motion.activities.mediabrowser.WorkerExecutor
import com.prinovo.app.motion.persist.PersistSettings.BrowserMode
import media.probe.MediaItem
import media.probe.MediaType
import media.probe.loadMediaItems
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu
import util.StringDecoder
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class AudioBrowserActivityTest {

    /** The device's media store: two songs (ids 3 and 8, each its own album and artist), no genres. */
    class MediaStoreProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            // The query's column names are hidden texts; each reads the row's one value.
            val cursor = MatrixCursor(arrayOf(""))
            if (uri == MediaStore.Audio.Media.EXTERNAL_CONTENT_URI) {
                cursor.addRow(arrayOf(3L))
                cursor.addRow(arrayOf(8L))
            }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        // Every song's art: a 7 by 7 picture.
        override fun openTypedAssetFile(uri: Uri, mimeTypeFilter: String, opts: Bundle?): AssetFileDescriptor {
            val file = File.createTempFile("art", ".png").apply { deleteOnExit() }
            ImageIO.write(BufferedImage(7, 7, BufferedImage.TYPE_INT_ARGB), "png", file)
            return AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0, file.length())
        }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** Lets the app read the device's songs, which [MediaStoreProvider] holds. */
    private fun offerSongs() = RuntimeEnvironment.getApplication().also {
        shadowOf(it).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
    }

    private fun settle(until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(until())
    }

    @Test
    fun theEditorsAudioEntryCountsTheDeviceSongsByCategoryAndAPickedSongGoesBack() {
        val app = offerSongs()
        // The editor's add menu: its audio entry opens the audio browser.
        val editor = Robolectric.buildActivity(EditActivity::class.java, Intent(app, EditActivity::class.java)).setup().get()
        editor.binding.navBar.addButton.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(4))
        val request = shadowOf(editor).nextStartedActivityForResult
        val activity = Robolectric.buildActivity(AudioBrowserActivity::class.java, request.intent).setup().get()
        val binding = AudioBrowserBinding.bind(activity.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) })!!

        // The categories come first: songs, albums, artists and genres, each counted.
        settle { (binding.trackList.adapter?.itemCount ?: 0) == 4 }
        val adapter = binding.trackList.adapter as AudioCategoryAdapter
        val rows = (0 until 4).map { position ->
            adapter.createViewHolder(binding.trackList, 0).also { adapter.bindViewHolder(it, position) }
        }
        assertEquals(listOf("2", "2", "2", "1"), rows.map { it.binding.subtitleText.text.toString() })
        val songsRow = rows[0]

        // Opening a category puts its list over the categories. (Which list it shows rests on the
        // fragment's arguments, whose hidden keys all read as the same empty text here.)
        songsRow.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<AudioBrowserFragment>().size)

        // A song picked from a list goes back to the caller.
        val song = loadMediaItems(activity, setOf(MediaType.AUDIO)).first { it.id == 8L }
        activity.onMediaClicked(song)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(MediaType.AUDIO.name, shadowOf(activity).resultIntent.getStringExtra(StringDecoder.decode(71, "")))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aRowReboundToASongWithoutArtKeepsItsIconWhenTheFormerSongsArtArrives() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val withArt = MediaItem(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 3L), MediaType.AUDIO, 3L, albumArt = "art")
        val adapter = CardComponents(listOf(withArt, MediaItem(type = MediaType.AUDIO, id = 8L)), null,
            BrowserMode.SONGS, MediaBrowserType.ALL, {}, {}, { false })
        val holder = adapter.createViewHolder(FrameLayout(app), R.layout.audio_browser_item)

        // The row shows the song with art, then scrolls to the one without before the art has loaded.
        adapter.bindViewHolder(holder, 0)
        adapter.bindViewHolder(holder, 1)
        shadowOf(Looper.getMainLooper()).idle()
        WorkerExecutor.executor.submit {}.get()
        shadowOf(Looper.getMainLooper()).idle()
        val icon = (holder.binding as AudioBrowserItemBinding).iconView.drawable
        assertNotEquals(7, (icon as? BitmapDrawable)?.bitmap?.width)
    }

    @Test
    fun aSongWhosePlayerFailsAfterAnotherListOpenedOverItsListShowsTheError() {
        val app = offerSongs()
        val activity = Robolectric.buildActivity(AudioBrowserActivity::class.java, Intent(app, AudioBrowserActivity::class.java)).setup().get()
        val binding = AudioBrowserBinding.bind((activity.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0))!!
        settle { (binding.trackList.adapter?.itemCount ?: 0) == 4 }
        val categories = binding.trackList.adapter as AudioCategoryAdapter
        categories.createViewHolder(binding.trackList, 0).also { categories.bindViewHolder(it, 0) }.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = NavigationDrawerBinding.bind(activity.supportFragmentManager.fragments.filterIsInstance<AudioBrowserFragment>().single().requireView())
        settle { list.itemList.adapter is CardComponents }

        // A song's play button, then an artist's list opens over this one before the song's player (which can't be made) is ready.
        // (The artist is named as a list mode: the new list reads its mode under the same hidden key.)
        (list.itemList.adapter as CardComponents).onItemPlayPauseClicked(loadMediaItems(activity, setOf(MediaType.AUDIO)).first())
        activity.onMediaClicked(MediaItem(type = MediaType.OTHER, artist = "SONGS"))
        activity.supportFragmentManager.executePendingTransactions()
        settle { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(app.getString(R.string.media_item_file_playback_failed), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }
}
