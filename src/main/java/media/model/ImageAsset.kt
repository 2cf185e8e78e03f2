/*
 * An image asset given by its URI and its dimensions. Equality and hashing use both, so the same
 * URI with different dimensions counts as a different asset.
 */
package media.model

import android.net.Uri
import geometry.Dimensions

class ImageAsset(val uri: Uri, val dimensions: Dimensions): ImageAsset2() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageAsset) return false

        if (uri != other.uri) return false
        if (dimensions != other.dimensions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + dimensions.hashCode()
        return result
    }

    override fun toString(): String {
        return "FMImageAsset(uri=$uri, dimensions=$dimensions)"
    }
}
