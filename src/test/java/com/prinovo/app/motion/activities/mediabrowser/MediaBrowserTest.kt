package com.prinovo.app.motion.activities.mediabrowser

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.core.os.bundleOf
import media.probe.MediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import util.StringDecoder

@RunWith(RobolectricTestRunner::class)
class MediaBrowserTest {

    /** The device's media store: one picture (id 5) and one clip (id 9). */
    class MediaStoreProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            // The query's column names are hidden texts; each reads the row's one value.
            val cursor = MatrixCursor(arrayOf(""))
            when {
                uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()) -> cursor.addRow(arrayOf(5L))
                uri.toString().startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString()) -> cursor.addRow(arrayOf(9L))
            }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun listsTheDeviceMediaAndHandsBackThePickedItem() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE)
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // Written as the fill panel writes it.
        val intent = android.content.Intent(app, MediaBrowser::class.java).putExtras(
            bundleOf(StringDecoder.decode(4, "") to 30, StringDecoder.decode(217, "") to true, StringDecoder.decode(3, "") to "p"))
        val activity = Robolectric.buildActivity(MediaBrowser::class.java, intent).setup().get()

        val adapter = activity.adapter
        val deadline = System.currentTimeMillis() + 10_000
        while (adapter.itemCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val uris = adapter.mediaList.map { it.uri }
        val picture = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "5")
        val clip = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "9")
        assertTrue(uris.toString(), uris.contains(picture) && uris.contains(clip))
        assertEquals(View.GONE, activity.binding.emptyLayout.visibility)

        // Pick the item that is not selected yet, then confirm.
        val pick = adapter.mediaList.indexOfFirst { it.uri != adapter.getItem(adapter.getSelectedPosition()).uri && (it.uri == picture || it.uri == clip) }
        val list = activity.binding.itemList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(pick)!!.itemView.performClick()
        val picked = adapter.getItem(pick)
        assertEquals(picked, activity.selectedItem())
        activity.binding.actionButton.performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val type = shadowOf(activity).resultIntent.getStringExtra(StringDecoder.decode(132, ""))
        assertEquals(picked.type.name, type)
        assertTrue(picked.type == MediaType.IMAGE || picked.type == MediaType.VIDEO)
    }
}
