/*
 * Holds the metadata of one media entry as mutable properties that all have defaults, so a caller
 * only has to supply the type and can fill the other fields afterwards. The folder getter derives
 * the parent directory from path on each read rather than storing it. The hand-written equals and
 * hashCode both cover every constructor property, so any two items that compare equal also hash
 * equal. toString writes the fields from uri through genreId, separated by labels that it gets
 * from StringDecoder at run time.
 */
package media.probe

import android.net.Uri
import util.StringDecoder

/**
 * Because this is a data class, copy and the componentN functions are still generated, but the
 * equals, hashCode and toString written below replace the generated ones. Any property added to
 * the constructor must also be added to equals and hashCode by hand, or the two would stop
 * agreeing.
 */
data class MediaItem(
    var uri: Uri = Uri.EMPTY,
    val type: MediaType,
   var id: Long = 0,
   var mime: String? = null,
   var title: String? = null,
   var description: String? = null,
   var displayName: String? = null,
   var album: String? = null,
   var albumId:Long = 0L,
   var albumArt: String? = null,
   var artist: String? = null,
   var composer: String? = null,
   var bucketDisplayName: String? = null,
   var bucketId: String? = null,
   var orientation: Int = 0,
   var width:Int = 0,
   var height: Int = 0,
   var duration: Long = 0,
   var size: Long = 0,
   val childCount: Int = 0,
   var dateTaken: Long = 0,
   var dateAdded: Long = 0,
   var dateModified: Long = 0,
   var isAlarm: Int = 0,
   var isMusic: Int = 0,
   var isNotification: Int = 0,
   var isPodcast: Int = 0,
   var isRingtone: Int = 0,
   var genreName:String? = null,
   var genreId: Long = 0L,
   var mimeType: String? = null,
   var extension: String? = null,
   var path: String? = null,
   var bucketName: String? = null,
   var display: String? = null,
   var year: Int = 0,
   var track: Int = 0,
   var timelineDate: Long = 0,
   var dateCreated: Long = 0
){

    /** The folder that holds the file, or null when the path is unknown. */
    val folder: String?
        get() = path?.let { java.io.File(it).parent }

    /**
     * Two items are equal only when every constructor property matches. For example, the same uri
     * with a different size gives false. The checks are joined with &&, so comparison stops at the
     * first field that differs.
     */
    override fun equals(other: Any?): Boolean {
        // The identity check returns early and skips the many field comparisons when an item is
        // compared with itself.
        if (this === other) return true
        // The !is test also rejects null and smart-casts other, which lets the field checks below
        // read its properties directly.
        if (other !is MediaItem) return false
        // On nullable String fields, == compares content and treats two nulls as equal, matching
        // the null-as-0 handling in hashCode.
        return uri == other.uri &&
        type == other.type &&
        id == other.id &&
        mime == other.mime &&
        title == other.title &&
        description == other.description &&
        displayName == other.displayName &&
        album == other.album &&
        albumId == other.albumId &&
        albumArt == other.albumArt &&
        artist == other.artist &&
        composer == other.composer &&
        bucketDisplayName == other.bucketDisplayName &&
        bucketId == other.bucketId &&
        orientation == other.orientation &&
        width == other.width &&
                height == other.height &&
        duration == other.duration &&
        size == other.size &&
        childCount == other.childCount &&
        dateTaken == other.dateTaken &&
        dateAdded == other.dateAdded &&
        dateModified == other.dateModified &&
        isAlarm == other.isAlarm &&
        isMusic == other.isMusic &&
        isNotification == other.isNotification &&
        isPodcast == other.isPodcast &&
        isRingtone == other.isRingtone &&
        genreName == other.genreName &&
        genreId == other.genreId &&
        mimeType == other.mimeType &&
        extension == other.extension &&
        path == other.path &&
        bucketName == other.bucketName &&
        display == other.display &&
        year == other.year &&
        track == other.track &&
        timelineDate == other.timelineDate &&
        dateCreated == other.dateCreated
    }

    /**
     * Combines every property with the usual multiply-by-31 rule, and Int overflow simply wraps.
     * Because the fields are var, changing any of them changes the hash, so an item held in a
     * HashSet or used as a HashMap key must not be modified while it is stored there.
     */
    override fun hashCode(): Int {
        var result = uri.hashCode()
        // Worked example: a uri hash of 1 and a type hash of 2 give 31 * 1 + 2 = 33 after this
        // step.
        result = 31 * result + type.hashCode()
        result = 31 * result + id.hashCode()
        // A null string adds 0, so a null title and a different null field shift the hash in the
        // same way.
        result = 31 * result + (mime?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (album?.hashCode() ?: 0)
        // Long.hashCode folds the high and low 32 bits together, so large ids still affect the Int
        // result.
        result = 31 * result + albumId.hashCode()
        result = 31 * result + (albumArt?.hashCode() ?: 0)
        result = 31 * result + (artist?.hashCode() ?: 0)
        result = 31 * result + (composer?.hashCode() ?: 0)
        result = 31 * result + (bucketDisplayName?.hashCode() ?: 0)
        result = 31 * result + (bucketId?.hashCode() ?: 0)
        // Int fields are added directly, since an Int is its own hash.
        result = 31 * result + orientation
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + duration.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + childCount.hashCode()
        result = 31 * result + dateTaken.hashCode()
        result = 31 * result + dateAdded.hashCode()
        result = 31 * result + dateModified.hashCode()
        result = 31 * result + isAlarm
        result = 31 * result + isMusic
        result = 31 * result + isNotification
        result = 31 * result + isPodcast
        result = 31 * result + isRingtone
        result = 31 * result + (genreName?.hashCode() ?: 0)
        result = 31 * result + genreId.hashCode()
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + (extension?.hashCode() ?: 0)
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + (bucketName?.hashCode() ?: 0)
        result = 31 * result + (display?.hashCode() ?: 0)
        result = 31 * result + year
        result = 31 * result + track
        result = 31 * result + timelineDate.hashCode()
        result = 31 * result + dateCreated.hashCode()
        return result
    }

    /**
     * Builds the text in a single StringBuilder through buildString, adding a decoded label before
     * each field value and closing with ")".
     */
    override fun toString(): String {
        return buildString{
            // Each label comes from StringDecoder.decode with a numeric argument and an empty
            // string, so the wording of the output depends on that decoder.
            append(StringDecoder.decode(6, ""))
            .append(uri).append(StringDecoder.decode(-24, "")).append(type).append(StringDecoder.decode(3135, "")).append(id)
                .append(StringDecoder.decode(235, "")).append(mime).append(StringDecoder.decode(127, ""))
                .append(title).append(StringDecoder.decode(-22, "")).append(description).append(StringDecoder.decode(5, ""))
                .append(displayName).append(StringDecoder.decode(705, "")).append(album).append(StringDecoder.decode(158, ""))
                .append(albumId).append(StringDecoder.decode(-4, "")).append(albumArt).append(StringDecoder.decode(21, "")).append(
                    artist).append(StringDecoder.decode(28, ""))
                .append(composer).append(StringDecoder.decode(1539, "")).append(bucketDisplayName).append(StringDecoder.decode(6, ""))
                .append(bucketId).append(StringDecoder.decode(133, "")).append(orientation).append(StringDecoder.decode(64, "")).append(width)
                .append(StringDecoder.decode(1815, "")).append(height).append(StringDecoder.decode(4, "")).append(duration)
                .append(StringDecoder.decode(1, "")).append(size).append(StringDecoder.decode(3477, "")).append(childCount)
                .append(StringDecoder.decode(299, ""))
                .append(dateTaken).append(StringDecoder.decode(4, "")).append(dateAdded).append(StringDecoder.decode(15, ""))
                .append(dateModified).append(StringDecoder.decode(-8, "")).append(isAlarm).append(StringDecoder.decode(5, ""))
                .append(isMusic).append(StringDecoder.decode(3599, "")).append(isNotification).append(StringDecoder.decode(6, ""))
                .append(isPodcast).append(StringDecoder.decode(5, "")).append(isRingtone).append(StringDecoder.decode(6, ""))
                .append(genreName).append(StringDecoder.decode(11, "")).append(genreId).append(")")

        }
    }

    }
