/*
 * Exercises the media browser under Robolectric against a fake media store. A ContentProvider
 * registered under MediaStore's authority answers image and video queries with one row each and
 * serves a freshly drawn PNG for any file it opens. The first test follows the whole path from the
 * editor's add menu through the browser and back, then polls until the editor has added a layer
 * from the returned result. The second test binds the album and media adapters directly: it checks
 * the album rows' order, then binds one holder to a clip and then to a bundled asset and checks
 * the badge once the background work has drained.
 */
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
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.FrameLayout
import app.media.assets.AssetBitmapLoader
import app.ui.binding.AlbumItemBinding
import com.prinovo.app.motion.AppComponents
import com.prinovo.app.motion.MotionApplication
import media.probe.MediaItem
import android.os.ParcelFileDescriptor
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.scene.FillType
import com.prinovo.app.motion.scene.SceneElement
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File
import media.probe.MediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class MediaBrowserTest {

    /** The device's media store: one picture (id 5) and one clip (id 9). */
    open class MediaStoreProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * The projection, selection and sort are ignored: the URI's prefix alone picks the row,
         * and any other URI gets an empty cursor.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            // The query's column names are hidden texts; each reads the row's one value.
            val cursor = MatrixCursor(arrayOf(""))
            when {
                // Images answer with id 5 and videos with id 9, the ids that are later appended to
                // the content URIs to find the items in the adapter.
                uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()) -> cursor.addRow(arrayOf(5L))
                uri.toString().startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString()) -> cursor.addRow(arrayOf(9L))
            }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        /** The picture's content: a small PNG. */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            // The file is written again on each open, so every URI opens the same 64 by 32 PNG.
            val file = File(context!!.cacheDir, "picture5.png")
            file.outputStream().use { Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        }
        /**
         * Writes are refused: insert returns no URI, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** The store serving each file as a picture, as it serves a clip's thumbnail. */
    class ThumbnailProvider : MediaStoreProvider() {
        /**
         * Reporting image/png for every URI lets a request for a clip's thumbnail read the same
         * PNG as a picture.
         */
        override fun getType(uri: Uri) = "image/png"
    }

    @Test
    fun theEditorsMediaEntryListsTheDeviceMediaAndThePickedPictureBecomesAMediaLayer() {
        val app = RuntimeEnvironment.getApplication()
        // Both the per-type media permissions and the older storage permission are granted, so the
        // browser's permission check passes on any SDK level the runner picks.
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Registering under MediaStore.AUTHORITY routes the app's MediaStore queries to the fake
        // provider.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)

        // The editor's add menu: its media entry opens the media browser.
        val editor = Robolectric.buildActivity(EditActivity::class.java, Intent(app, EditActivity::class.java)).setup().get()
        editor.binding.navBar.addButton.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The popup's fourth item is clicked through its listener, since the shadow popup is never
        // drawn on screen.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(3))
        // The editor started the browser for a result, and the request is kept so that the same
        // intent can be matched when the result is delivered.
        val request = shadowOf(editor).nextStartedActivityForResult
        val activity = Robolectric.buildActivity(MediaBrowser::class.java, request.intent).setup().get()

        val adapter = activity.adapter
        // The media list loads off the main thread, so the looper is polled for up to ten seconds
        // until the adapter has items.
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

        // Pick the picture, then confirm: the browser hands it back.
        val pick = adapter.mediaList.indexOfFirst { it.uri == picture }
        val list = activity.binding.itemList
        // The RecyclerView creates no view holders until it is measured and laid out, and
        // findViewHolderForAdapterPosition needs one.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // The click is skipped when the picture is already selected, so the pick does not depend
        // on which item the browser selects first.
        if (adapter.getSelectedPosition() != pick) list.findViewHolderForAdapterPosition(pick)!!.itemView.performClick()
        assertEquals(MediaType.IMAGE, activity.selectedItem()!!.type)
        activity.binding.actionButton.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        // The editor adds it as a selected layer filled with the picture.
        shadowOf(editor).receiveResult(request.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        var layer: SceneElement? = null
        // The layer is added asynchronously; the elvis keeps the first layer found, and the 200
        // passes of at least 20 ms bound the wait.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            layer = layer ?: editor.sceneHolder.rootScene.elements.singleOrNull()
            if (layer == null) Thread.sleep(20)
        }
        assertEquals(FillType.MEDIA, layer!!.fillType)
        assertEquals(picture, layer!!.fillImage)
        assertEquals(setOf(layer!!.id), editor.selection.selectedElements)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theAlbumListShowsEachAlbumUnderItsAllRowAndARowTakenFromAClipKeepsItsNewPicture() {
        val app = RuntimeEnvironment.getApplication() as MotionApplication
        val licences = (app.generatedComponent() as AppComponents.SingletonC).licenseManager()
        val parent = FrameLayout(app)

        // The album list with its 'all' row first: each album follows in its order, the last one too.
        val albums = listOf("Camera", "Screenshots").map { MediaItem(type = MediaType.OTHER, bucketDisplayName = it) }
        val albumAdapter = MediaAlbumAdapter(albums, true, {}, licences, {})
        // Position 0 is the all row, so positions 1 up to count minus 1 must read Camera then
        // Screenshots; with count 3 that is positions 1 and 2.
        assertEquals(albums.map { it.bucketDisplayName }, (1 until albumAdapter.count).map {
            AlbumItemBinding.bind(albumAdapter.getView(it, null, parent)).secondaryText.text.toString() })

        // A row bound to a clip is taken for a bundled asset while the clip's thumbnail still loads.
        Robolectric.setupContentProvider(ThumbnailProvider::class.java, "thumbnails")
        val clip = MediaItem(Uri.parse("content://thumbnails/9"), MediaType.VIDEO, id = 9)
        val asset = MediaItem(Uri.fromParts(AssetBitmapLoader.scheme, "sample", null), MediaType.IMAGE)
        val adapter = MediaBrowserAdapter(null, listOf(clip, asset), {}, { _, _ -> }, false)
        // One holder is bound to the clip and then to the asset, the way a recycled holder is
        // bound again.
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        shadowOf(Looper.getMainLooper()).idle()
        // The main looper is idled, then the test waits on an empty task submitted to
        // BackgroundExecutor, then idles again so that results posted back are applied.
        BackgroundExecutor.executor.submit {}.get()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast requires the badge to hold a BitmapDrawable, and its bitmap must then be null.
        assertNull((holder.binding.badgeImage.drawable as BitmapDrawable).bitmap)
    }
}
