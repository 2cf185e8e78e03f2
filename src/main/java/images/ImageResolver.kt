package images

import android.net.Uri
import functional.Either

/** Finds the image that a scripted popup shows at an index. */
fun interface ImageResolver {
    fun resolve(index: Int): Either<ImageFailure, Uri>
}

/** No image at [index]. */
data class ImageFailure(val index: Int)
