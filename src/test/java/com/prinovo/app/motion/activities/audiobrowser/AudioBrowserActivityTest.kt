package com.prinovo.app.motion.activities.audiobrowser

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import app.ui.binding.AudioBrowserBinding
import com.prinovo.app.motion.activities.EditActivity
import media.probe.MediaType
import media.probe.loadMediaItems
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import util.StringDecoder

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
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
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
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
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
}
