/*
 * Builds a merged media list from MediaStore by running one content-resolver query per requested
 * media type. Each cursor row becomes a MediaItem through a list of column-to-property bindings,
 * and the combined list is then sorted by a date key. Images also get bundled sample assets
 * appended after the MediaStore rows. Two further functions change already-loaded items in place:
 * one attaches genre names by matching display names against genre member rows, and one fills
 * album art through the albumNames cache, which persists across calls.
 */
package media.probe

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import app.media.assets.AssetBitmapLoader
import app.media.assets.SourceKind
import app.media.assets.displayName
import util.StringDecoder
import text.StringTable
import kotlin.reflect.KMutableProperty1

/**
 * Cache from album id to the value read for it in fillAlbumNames. A stored null still counts as a
 * hit because lookups use containsKey. It is file-level, so entries persist across calls and
 * nothing here evicts them.
 */
private val albumNames = HashMap<Long, String?>()

/**
 * Queries each requested type, concatenates the results in set iteration order, then sorts them
 * and returns copies with timelineDate and dateCreated set. An empty mediaTypes set yields an
 * empty list. timelineDate is stored in milliseconds via toEpochMillis, while dateCreated keeps
 * the raw unit of whichever date field was chosen.
 */
fun loadMediaItems(
    context: Context,
    mediaTypes: Set<MediaType> = MediaType.defaultTypes(),
    sortOption: SortOption = SortOption.defaultOption()
): List<MediaItem> {
    val items = ArrayList<MediaItem>()
    for (mediaType in mediaTypes) {
        val queryItems: List<MediaItem> = when (mediaType) {
            MediaType.IMAGE -> queryImages(context, sortOption)
            MediaType.AUDIO -> queryAudio(context, sortOption)
            // Requesting OTHER aborts the whole call with UnsupportedOperationException and
            // discards the results already gathered for earlier types.
            MediaType.OTHER -> throw UnsupportedOperationException()
            MediaType.VIDEO -> queryVideos(context, sortOption)
        }
        items.addAll(queryItems)
    }

    // Both branches compute the same per-item timestamp and differ only in the operand order of
    // compareTo, so descending just swaps left and right. For any sortKey other than the two date
    // keys every item maps to 0 and compares equal. Because sortedWith is stable, that case keeps
    // the order produced by each query's own sortOrder.
    return items.sortedWith(Comparator { left, right ->
        val dateDescending = sortOption.primaryDescending
        if (dateDescending) {
            var leftTimeEpoch = when (sortOption.sortKey) {
                // Falls back to the other date when the preferred one is 0 or negative. For
                // example, an item with dateTaken 0 and dateAdded 1600000000 is ranked at
                // 1600000000000 ms. Going through toEpochMillis lets values in seconds and values
                // in milliseconds compare on one scale.
                SortKey.DATE_TAKEN -> toEpochMillis(if (left.dateTaken > 0) left.dateTaken else left.dateAdded)
                SortKey.DATE_ADDED -> toEpochMillis(if (left.dateAdded > 0) left.dateAdded else left.dateTaken)
                else -> 0L
            }
            var rightTimeEpoch = when (sortOption.sortKey) {
                SortKey.DATE_TAKEN -> toEpochMillis(if (right.dateTaken > 0) right.dateTaken else right.dateAdded)
                SortKey.DATE_ADDED -> toEpochMillis(if (right.dateAdded > 0) right.dateAdded else right.dateTaken)
                else -> 0L
            }
            rightTimeEpoch.compareTo(leftTimeEpoch)
        } else {
            var leftTimeEpoch = when (sortOption.sortKey) {
                SortKey.DATE_TAKEN -> toEpochMillis(if (left.dateTaken > 0) left.dateTaken else left.dateAdded)
                SortKey.DATE_ADDED -> toEpochMillis(if (left.dateAdded > 0) left.dateAdded else left.dateTaken)
                else -> 0L
            }
            var rightTimeEpoch = when (sortOption.sortKey) {
                SortKey.DATE_TAKEN -> toEpochMillis(if (right.dateTaken > 0) right.dateTaken else right.dateAdded)
                SortKey.DATE_ADDED -> toEpochMillis(if (right.dateAdded > 0) right.dateAdded else right.dateTaken)
                else -> 0L
            }
            leftTimeEpoch.compareTo(rightTimeEpoch)
        }
    }).map { item ->
        item.copy(
            timelineDate = toEpochMillis(if (item.dateTaken > 0) item.dateTaken else item.dateAdded),
            dateCreated = if (item.dateAdded > 0) item.dateAdded else item.dateTaken
        )
    }
}

/**
 * Runs one query against baseUri, using the binding names as the projection, and builds one
 * MediaItem per row by writing each column into its bound property through reflection. The
 * unchecked casts rely on each binding's CardComponents tag matching the property's declared type;
 * a mismatch fails when the value is set. Returns an empty list when the resolver returns a null
 * cursor.
 */
@Suppress("UNCHECKED_CAST")
private fun queryCursor(
    context: Context,
    type: MediaType,
    queryParams: SortOption,
    sortField: String,
    baseUri: Uri,
    mappings: List<PropertyBinding>
): List<MediaItem> {
    // Appends a direction suffix, chosen by primaryDescending, to the caller's column to form the
    // sortOrder argument. This local shadows the parameter of the same name.
    val sortField = sortField + (if (queryParams.primaryDescending) StringDecoder.decode("", 429) else StringDecoder.decode("", 5))

    val items = ArrayList<MediaItem>()

    // Selection and its arguments are null, so every row under baseUri is returned. The use block
    // closes the cursor even if a binding throws.
    context.contentResolver.query(
        baseUri,
        mappings.map { it.name }.toTypedArray(),
        null, null, sortField
    )?.use { cursor ->
        cursor.moveToPosition(-1)

        // The cursor was first positioned before the first row, so the first moveToNext lands on
        // row 0 and no row is skipped.
        while (cursor.moveToNext()) {
            val item = MediaItem(type = type)
            mappings.forEach {
                // getColumnIndexOrThrow throws IllegalArgumentException if a bound column is
                // absent from the cursor, which aborts the whole query.
                val colIdx = cursor.getColumnIndexOrThrow(it.name)
                // Tags other than STRING, LONG and INT are ignored, leaving the property at its
                // constructor default.
                when (it.type) {
                    CardComponents.STRING -> (it.property as KMutableProperty1<MediaItem, String?>).set(item, cursor.getString(colIdx))
                    CardComponents.LONG -> (it.property as KMutableProperty1<MediaItem, Long>).set(item, cursor.getLong(colIdx))
                    CardComponents.INT -> (it.property as KMutableProperty1<MediaItem, Int>).set(item, cursor.getInt(colIdx))
                    else -> {}
                }
            }
            // The item URI is baseUri with the row id appended, so id 42 gives baseUri/42. This
            // relies on the bindings including the id property.
            item.uri = baseUri.buildUpon().appendPath(item.id.toString()).build()
            items.add(item)
        }
    }

    return items
}

/**
 * Binds the video columns, including width, height and duration, then delegates to queryCursor
 * against the external video collection.
 */
private fun queryVideos(context: Context, queryParams: SortOption): List<MediaItem> {

    val mappings = listOf<PropertyBinding>(
        PropertyBinding(StringTable.decode(1715, ""), MediaItem::id, CardComponents.LONG),
        PropertyBinding(StringTable.decode(-64, ""), MediaItem::displayName, CardComponents.STRING),
        PropertyBinding(StringTable.decode(66, ""), MediaItem::title, CardComponents.STRING),
        PropertyBinding(StringTable.decode(1363, ""), MediaItem::mimeType, CardComponents.STRING),
        PropertyBinding(StringTable.decode(1073, ""), MediaItem::path, CardComponents.STRING),
        PropertyBinding(StringTable.decode(2745, ""), MediaItem::bucketName, CardComponents.STRING),
        PropertyBinding(StringTable.decode(1287, ""), MediaItem::width, CardComponents.INT),
        PropertyBinding(StringTable.decode(-99, ""), MediaItem::height, CardComponents.INT),
        PropertyBinding(StringTable.decode(33, ""), MediaItem::size, CardComponents.LONG),
        PropertyBinding(StringTable.decode(477, ""), MediaItem::duration, CardComponents.LONG),
        PropertyBinding(StringTable.decode(68, ""), MediaItem::dateAdded, CardComponents.LONG),
        PropertyBinding(StringTable.decode(130, ""), MediaItem::dateModified, CardComponents.LONG),
        PropertyBinding(StringTable.decode(105, ""), MediaItem::dateTaken, CardComponents.LONG),
    )

    // Only the two date keys get distinct sort columns; every other key falls back to one shared
    // column.
    val sortField = when (queryParams.sortKey) {
        SortKey.DATE_TAKEN -> StringTable.decode(3, "")
        SortKey.DATE_ADDED -> StringTable.decode(-122, "")
        else -> StringTable.decode(163, "")
    }

    return queryCursor(
        context,
        MediaType.VIDEO,
        queryParams,
        sortField,
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
        mappings
    )
}

/**
 * Audio bindings add album, artist, year and track, plus the music, podcast and ringtone flags
 * read as INT. There is no dateTaken binding, so the cursor never fills that field for audio.
 */
private fun queryAudio(context: Context, queryParams: SortOption): List<MediaItem> {

    val mappings = listOf<PropertyBinding>(
        PropertyBinding(StringTable.decode(93, ""), MediaItem::id, CardComponents.LONG),
        PropertyBinding(StringTable.decode(225, ""), MediaItem::displayName, CardComponents.STRING),
        PropertyBinding(StringTable.decode(441, ""), MediaItem::title, CardComponents.STRING),
        PropertyBinding(StringTable.decode(180, ""), MediaItem::mimeType, CardComponents.STRING),
        PropertyBinding(StringTable.decode(1197, ""), MediaItem::path, CardComponents.STRING),
        PropertyBinding(StringTable.decode(6, ""), MediaItem::albumId, CardComponents.LONG),
        PropertyBinding(StringTable.decode(97, ""), MediaItem::album, CardComponents.STRING),
        PropertyBinding(StringTable.decode(4, ""), MediaItem::artist, CardComponents.STRING),
        PropertyBinding(StringTable.decode(3, ""), MediaItem::size, CardComponents.LONG),
        PropertyBinding(StringTable.decode(207, ""), MediaItem::duration, CardComponents.LONG),
        PropertyBinding(StringTable.decode(101, ""), MediaItem::year, CardComponents.INT),
        PropertyBinding(StringTable.decode(5, ""), MediaItem::track, CardComponents.INT),
        PropertyBinding(StringTable.decode(851, ""), MediaItem::isMusic, CardComponents.INT),
        PropertyBinding(StringTable.decode(5, ""), MediaItem::isPodcast, CardComponents.INT),
        PropertyBinding(StringTable.decode(4, ""), MediaItem::isRingtone, CardComponents.INT),
        PropertyBinding(StringTable.decode(6, ""), MediaItem::dateAdded, CardComponents.LONG),
        PropertyBinding(StringTable.decode(4, ""), MediaItem::dateModified, CardComponents.LONG),
    )

    // This when has no else and is used as a value, so it must cover every SortKey. Adding a key
    // to the enum requires a new branch here.
    val sortField = when (queryParams.sortKey) {
        SortKey.DATE_TAKEN -> StringTable.decode(175, "")
        SortKey.DATE_ADDED -> StringTable.decode(2079, "")
        SortKey.TITLE -> StringTable.decode(1701, "")
        SortKey.ARTIST -> StringTable.decode(3, "")
        SortKey.ALBUM -> StringTable.decode(104, "")
        SortKey.DURATION -> StringTable.decode(123, "")
    }

    return queryCursor(
        context,
        MediaType.AUDIO,
        queryParams,
        sortField,
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
        mappings
    )
}

/**
 * Returns MediaStore images followed by the bundled sample images; loadMediaItems' sort decides
 * the final order later.
 */
private fun queryImages(context: Context, queryParams: SortOption): List<MediaItem> {

    val mappings = listOf<PropertyBinding>(
        PropertyBinding(StringDecoder.decode("", 4), MediaItem::id, CardComponents.LONG),
        PropertyBinding(StringDecoder.decode("", 6), MediaItem::displayName, CardComponents.STRING),
        PropertyBinding(StringDecoder.decode("", 93), MediaItem::title, CardComponents.STRING),
        PropertyBinding(StringDecoder.decode("", 5), MediaItem::mimeType, CardComponents.STRING),
        PropertyBinding(StringDecoder.decode("", 2565), MediaItem::path, CardComponents.STRING),
        PropertyBinding(StringDecoder.decode("", 147), MediaItem::width, CardComponents.INT),
        PropertyBinding(StringDecoder.decode("", 87), MediaItem::bucketName, CardComponents.STRING),
        PropertyBinding(StringDecoder.decode("", 43), MediaItem::description, CardComponents.STRING),
        PropertyBinding(StringDecoder.decode("", -4), MediaItem::height, CardComponents.INT),
        PropertyBinding(StringDecoder.decode("", 6), MediaItem::orientation, CardComponents.INT),
        PropertyBinding(StringDecoder.decode("", 385), MediaItem::size, CardComponents.LONG),
        PropertyBinding(StringDecoder.decode("", -23), MediaItem::dateAdded, CardComponents.LONG),
        PropertyBinding(StringDecoder.decode("", 45), MediaItem::dateModified, CardComponents.LONG),
        PropertyBinding(StringDecoder.decode("", 209), MediaItem::dateTaken, CardComponents.LONG),
    )

    val sortField = when (queryParams.sortKey) {
        SortKey.DATE_TAKEN -> StringDecoder.decode("", 731)
        SortKey.DATE_ADDED -> StringDecoder.decode("", 1457)
        else -> StringDecoder.decode("", 3)
    }

    // bundled sample images, appended after the MediaStore results
    val fillImages: List<MediaItem> = AssetBitmapLoader.filterByType(SourceKind.ASSET).mapIndexed { index, asset ->
        val uri: Uri = asset.uri

        // Each sample reuses its asset's URI and display name. The asset's entity id is passed in
        // two positional constructor slots.
        val name: String = asset.displayName()

        val entry = asset.entity.id
        // negative ids, one per sample
        val sampleId = -100000000L - index
        // fixed base date plus the aspect ratio scaled by 10000
        val sampleDate = 1000000000000L + asset.width * 10000 / asset.height
        // Worked values: index 0 gets id -100000000 and index 1 gets -100000001, so sample ids sit
        // below any positive row id. A 4000x3000 sample gets 4000*10000/3000 = 13333 after Int
        // truncation, giving a date of 1000000013333. Height must be nonzero, or the Int division
        // throws ArithmeticException. Every sample reports size 1024.
        MediaItem(
            uri,
            MediaType.IMAGE,
            sampleId,
            StringDecoder.decode("", -65),
            entry,
            entry,
            name,
            mimeType = StringDecoder.decode("", 5),
            extension = StringDecoder.decode("", 3),
            width = asset.width,
            height = asset.height,
            size = 1024L,
            timelineDate = sampleDate,
            dateCreated = sampleDate,
            dateModified = sampleDate
        )
    }

    val mediaItemsInCursor: List<MediaItem> = queryCursor(
        context,
        MediaType.IMAGE,
        queryParams,
        sortField,
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        mappings
    )

    // Plain concatenation puts the samples last, with no de-duplication between the two sources.
    return mediaItemsInCursor + fillImages
}

/**
 * Values at or below zero map to 0. Values at or above the threshold pass through as milliseconds,
 * and anything in between is multiplied by 1000. So 1600000000 becomes 1600000000000, while
 * 1600000000000 passes unchanged.
 */
private fun toEpochMillis(date: Long): Long {
    return when {
        date <= 0 -> 0
        date >= 157680000000 -> date // almost definitely already in ms
        else -> date * 1000 // almost definitely in seconds
    }
}

/**
 * Reads every genre, then each genre's member rows, into a flat list of member name, genre id and
 * genre name. It then assigns the genre fields to every item whose displayName equals a member
 * name. Items are changed in place, and when several entries match, the last one in query order
 * wins. Items still without a genreName get a fixed string resource, while an item that already
 * had one keeps it.
 */
fun fillGenres(items: List<MediaItem>, context: Context) {
    val genres = ArrayList<GenreEntry>()
    val genreProjection = arrayOf(
        StringDecoder.decode("", 55),
        StringDecoder.decode("", 64)
    )

    val memberProjection = arrayOf(
        StringDecoder.decode("", 2079)
    )

    val cursor = context.getContentResolver().query(
        MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI,
        genreProjection,
        null,
        null,
        null
    )

    if (cursor != null) {

        cursor.use { cursor ->

            if (cursor.moveToFirst()) {
                do {

                    val colIdx = cursor.getColumnIndexOrThrow(StringDecoder.decode("", 119))
                    val genreName = cursor.getString(colIdx) ?: ""

                    val genreIdColIdx = cursor.getColumnIndexOrThrow(StringDecoder.decode("", 9))
                    // A null id column becomes an empty string, and toLong then throws
                    // NumberFormatException, which aborts the whole pass.
                    val genreId = (cursor.getString(genreIdColIdx) ?: "").toLong()

                    // Each genre costs a second query. The inner lambda's cursor shadows the outer
                    // one, which stays positioned for the outer loop's moveToNext.
                    val memberUri = MediaStore.Audio.Genres.Members.getContentUri(StringDecoder.decode("", 1457), genreId)

                    val memberCursor =
                        context.getContentResolver().query(memberUri, memberProjection, null, null, null)
                    if (memberCursor != null) {
                        memberCursor.use { cursor ->
                            if (cursor.moveToFirst()) {
                                do {

                                    val nameColIdx = cursor.getColumnIndexOrThrow(StringDecoder.decode("", -4))
                                    val name = cursor.getString(nameColIdx)

                                    // Every member row is recorded with its genre, so a track in
                                    // two genres produces two entries.
                                    genres.add(GenreEntry(name, genreId, genreName))
                                } while (cursor.moveToNext())
                            }
                        }
                    }
                } while (cursor.moveToNext())
            }
        }
    }
    // Every item is compared with every entry, so the work grows with items times entries.
    for (item in items) {

        for (genre in genres) {
            if (item.displayName.equals(genre.name)) {
                item.genreName = genre.genreName
                item.genreId = genre.id
            }
        }
        if (item.genreName == null) {
            item.genreName = context.getString(2132020258)
        }

    }
}


/**
 * Fills albumArt for each item, consulting albumNames first. A cache hit is applied to any item
 * regardless of type and overwrites existing albumArt. A miss queries the albums collection only
 * for audio items that have no albumArt and a nonzero albumId.
 */
fun fillAlbumNames(items: List<MediaItem>, context: Context) {
    for (item in items) {
        if (albumNames.containsKey(item.albumId)) {
            item.albumArt = albumNames.get(item.albumId)

        } else {
            if (item.type == MediaType.AUDIO) {
                if (item.albumArt == null && item.albumId != 0L) {
                    // A single selection argument carries the album id, and only the first
                    // matching row is read.
                    val cursor = context.contentResolver.query(
                        MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                        arrayOf(StringTable.decode(-44, ""),
                            StringTable.decode(6, "")),
                        StringTable.decode(5, ""),
                        arrayOf(item.albumId.toString()),
                        null
                    )
                    if (cursor != null) {
                        cursor.use { cursor ->
                            if (cursor.moveToFirst()) {
                                item.albumArt =
                                    cursor.getString(cursor.getColumnIndex(StringTable.decode(4, "")))
                                // Only a found row is cached. When the query returns no rows
                                // nothing is stored, so the same album is queried again for the
                                // next item or on the next call.
                                albumNames.put(item.albumId, item.albumArt)

                            }

                        }
                    }
                }
            }
        }
    }
}
