/*
 * Callbacks for the placeholder, success and error stages of an image load.
 */
package app.imageloader

import android.graphics.drawable.Drawable

interface ImageCallback {
    fun onSuccess(result: Drawable)
    fun onError(error: Drawable?)
    fun onPrepare(placeholder: Drawable?)
}
