package media.probe

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaQueryTest {

    /**
     * Answers each media query with three rows; every column of a row holds the same number,
     * so it is the row's id, date added and date taken alike.
     */
    class VideoStore : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection!!)
            // a date in seconds, one already in milliseconds, and an older one in seconds
            for (value in listOf(1_000L, 2_000_000_000_000L, 500L)) {
                cursor.addRow(Array<Any?>(projection.size) { value })
            }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Before
    fun registerStore() {
        Robolectric.buildContentProvider(VideoStore::class.java).create(MediaStore.AUTHORITY)
    }

    @Test
    fun videosComeNewestFirstWithTheirDatesInMillisecondsAndUrisById() {
        val items = loadMediaItems(RuntimeEnvironment.getApplication(), setOf(MediaType.VIDEO))

        assertEquals(listOf(2_000_000_000_000L, 1_000L, 500L), items.map { it.id })
        assertEquals(listOf(2_000_000_000_000L, 1_000_000L, 500_000L), items.map { it.timelineDate })
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("1000").build(), items[1].uri)
        assertEquals(MediaType.VIDEO, items[0].type)
    }

    @Test
    fun anAscendingOptionPutsTheOldestFirst() {
        val items = loadMediaItems(RuntimeEnvironment.getApplication(), setOf(MediaType.VIDEO), SortOption(SortKey.DATE_TAKEN, false))

        assertEquals(listOf(500L, 1_000L, 2_000_000_000_000L), items.map { it.id })
    }

    /** Songs asked for by title keep the order the store sorted them in, whatever their dates. */
    @Test
    fun songsByTitleKeepTheStoresOrder() {
        val items = loadMediaItems(RuntimeEnvironment.getApplication(), setOf(MediaType.AUDIO), SortOption.primaryAscending())

        assertEquals(listOf(1_000L, 2_000_000_000_000L, 500L), items.map { it.id })
    }

    @Test
    fun equalGenresMakeOneEntryOfASet() {
        assertEquals(1, setOf(Genre("Jazz", 4, "Jazz"), Genre("Jazz", 4, "Jazz")).size)
    }
}
