/*
 * Media asset value holding a Uri, a duration and pixel dimensions.
 */
package media.model

import android.net.Uri
import app.time.Duration2

data class FMGifAsset(
    val uri: Uri,
    val duration: Duration2<Any>,
    val dimensions: geometry.Dimensions,
) : MediaAsset()
