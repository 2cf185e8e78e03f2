package transition

import android.graphics.drawable.Drawable
import app.imageloader.ImageCallback

/**
 * Extends [ImageCallback] with access to the current drawable.
 */
interface Target : ImageCallback {
    fun getDrawable(): Drawable?
}
