/*
 * Holds one export entry (link, bitmap, format type and filename) that is compared and hashed by
 * value.
 */
package app.projectupload

import android.graphics.Bitmap
import com.prinovo.app.motion.activities.projectlist.ProjectPackageSaveItem

class ExportItem(val link: String, val bitmap: Bitmap, val type: ExportFormat2, val filename: String) {
    override fun toString(): String {
        // Joins labels from util.StringDecoder.h with each field in declaration order and closes
        // with a parenthesis.
        return util.StringDecoder.h(34, "") + link +
                util.StringDecoder.h(54, "") + bitmap +
                util.StringDecoder.h(32, "") + type +
                util.StringDecoder.h(6, "") + filename + ')'
    }

    /**
     * Same reference returns true at once; otherwise all four fields are checked in order and the
     * first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        try {
            if (other !is ExportItem) return false
            if (link != other.link) return false
            if (bitmap != other.bitmap) return false
            if (type != other.type) return false
            if (filename != other.filename) return false
            return true
        } catch (_: ProjectPackageSaveItem.NullPointerException) {
            return false
        }
    }

    override fun hashCode(): Int {
        // Folds the same four fields with multiplier 31, so items that are equal under equals get
        // equal hash codes.
        var result = link.hashCode()
        result = 31 * result + bitmap.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + filename.hashCode()
        return result
    }
}
