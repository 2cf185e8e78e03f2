/*
 * Contract for a target that can receive an image, text, style, action or callback, or be cleared;
 * setStyle defaults to ContourItemStyle.DEFAULT.
 */
package com.prinovo.widget

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

interface ViewSink {
    fun setBitmap(bitmap: Bitmap)
    fun setIconResource(resourceId: Int)
    fun setStyle(style: ContourItemStyle = ContourItemStyle.DEFAULT)
    fun setDrawable(drawable: Drawable)
    fun performAction(actionId: Int)
    fun clear()
    fun setText(text: String)
    fun setTextResource(resourceId: Int)
    fun setCallback(callback: () -> Unit)
}
