/*
 * Holds optional settings for a text view's compound drawables, as resource ids or Drawable
 * objects per side, plus padding, icon size, tint and size resources; every field defaults to
 * null, meaning not set.
 */
package ui.vectortext

import android.graphics.drawable.Drawable

/**
 * As a data class it gets equals, hashCode and copy over all sixteen fields; thirteen are var, so
 * callers can fill them after construction.
 */
data class VectorTextViewParams(

    var drawableLeftRes: Int? = null,

    var drawableRightRes: Int? = null,

    var drawableBottomRes: Int? = null,

    var drawableTopRes: Int? = null,

    var drawableLeft: Drawable? = null,

    var drawableRight: Drawable? = null,

    var drawableBottom: Drawable? = null,

    var drawableTop: Drawable? = null,

    val compoundDrawablePadding: Int? = null,

    val iconWidth: Int? = null,

    val iconHeight: Int? = null,

    var compoundDrawablePaddingRes: Int? = null,

    var tintColor: Int? = null,

    var widthRes: Int? = null,

    var heightRes: Int? = null,

    var squareSizeRes: Int? = null
)
