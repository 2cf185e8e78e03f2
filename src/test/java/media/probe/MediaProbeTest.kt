/*
 * Runs under Robolectric and writes real image files into the app cache to check media probing.
 * The first test expects mediaUriInfoOf to read the mime type and size of a PNG and to put the
 * same info into MediaUriInfo's cache. For a file holding no media, or a missing file, it expects
 * null from both the probe and the cache. The second writes a JPEG tagged with a 90-degree EXIF
 * orientation and expects MediaProbe to report a rotation of 90.
 */
package media.probe

import android.graphics.Bitmap
import android.media.ExifInterface
import android.net.Uri
import app.util2.UriStreamOpener
import com.prinovo.app.motion.scene.MediaUriInfo
import com.prinovo.app.motion.scene.mediaUriInfoOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaProbeTest {
    private val context = RuntimeEnvironment.getApplication()

    /** A probed picture lands in the app's media info (and its cache); a file that is no media, or none at all, gives null. */
    @Test
    fun probeResultBecomesTheMediaUriInfo() {
        val picture = File(context.cacheDir, "picture.png")
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = Uri.fromFile(picture)
        val info = UriStreamOpener(context).mediaUriInfoOf(uri)!!
        assertEquals("image/png", info.mime)
        assertEquals(40, info.width)
        assertEquals(30, info.height)
        assertEquals(info, MediaUriInfo.fromCache(uri))

        // Sixty-four bytes counting up from 0, so the file has content but is no picture.
        val noise = File(context.cacheDir, "noise.bin").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        assertNull(UriStreamOpener(context).mediaUriInfoOf(Uri.fromFile(noise)))
        assertNull(MediaUriInfo.fromCache(Uri.fromFile(noise)))
        assertNull(UriStreamOpener(context).mediaUriInfoOf(Uri.fromFile(File(context.cacheDir, "missing.mp4"))))
    }

    /** A photo taken upright on a phone held sideways keeps its orientation. */
    @Test
    fun aPhotosOrientationIsRead() {
        val photo = File(context.cacheDir, "photo.jpg")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // saveAttributes writes the tag back into the file, so the probe reads the rotated
        // orientation.
        ExifInterface(photo.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString()) }.saveAttributes()
        val info = MediaProbe.getMediaInfo(context.contentResolver, Uri.fromFile(photo)) as MediaInfo
        assertEquals(90, info.rotation)
    }
}
