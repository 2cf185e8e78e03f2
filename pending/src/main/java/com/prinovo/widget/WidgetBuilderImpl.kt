package com.prinovo.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import kotlin.jvm.internal.Ref

internal class WidgetBuilderImpl(private val ref: Ref.ObjectRef<WidgetData>, private val context: Context) : ViewSink {
    override fun setCallback(action: () -> Unit) {
        ref.element = WidgetData(ref.element.text, ref.element.drawable, ref.element.textDirty, ref.element.drawableDirty, ref.element.clearDrawable, ref.element.clearText, ref.element.clearCallback, ref.element.contentDescription, ref.element.checkedDirty, action, ref.element.clickCallback, ref.element.actionId, ref.element.width, ref.element.bitmap, ref.element.bitmapDrawable, ref.element.thumbnailCache, ref.element.isAtLast)
    }

    override fun setDrawable(drawable: Drawable) {
        ref.element = WidgetData(ref.element.text, drawable, ref.element.textDirty, ref.element.drawableDirty, ref.element.clearDrawable, ref.element.clearText, ref.element.clearCallback, ref.element.contentDescription, ref.element.checkedDirty, ref.element.checked, ref.element.clickCallback, ref.element.actionId, ref.element.width, ref.element.bitmap, ref.element.bitmapDrawable, ref.element.thumbnailCache, ref.element.isAtLast)
    }

    override fun performAction(action: Int) {
        ref.element = WidgetData(ref.element.text, ref.element.drawable, ref.element.textDirty, ref.element.drawableDirty, ref.element.clearDrawable, ref.element.clearText, ref.element.clearCallback, ref.element.contentDescription, ref.element.checkedDirty, ref.element.checked, ref.element.clickCallback, action, ref.element.width, ref.element.bitmap, ref.element.bitmapDrawable, ref.element.thumbnailCache, ref.element.isAtLast)
    }

    override fun setText(string: String) {
        ref.element = WidgetData(ref.element.text, ref.element.drawable, ref.element.textDirty, ref.element.drawableDirty, ref.element.clearDrawable, ref.element.clearText, ref.element.clearCallback, string, ref.element.checkedDirty, ref.element.checked, ref.element.clickCallback, ref.element.actionId, ref.element.width, ref.element.bitmap, ref.element.bitmapDrawable, ref.element.thumbnailCache, ref.element.isAtLast)
    }

    override fun setStyle(style: ContourItemStyle) {
        ref.element = WidgetData(ref.element.text, ref.element.drawable, ref.element.textDirty, style == ContourItemStyle.HIGHLIGHT, ref.element.clearDrawable, ref.element.clearText, ref.element.clearCallback, ref.element.contentDescription, ref.element.checkedDirty, ref.element.checked, ref.element.clickCallback, ref.element.actionId, ref.element.width, ref.element.bitmap, ref.element.bitmapDrawable, ref.element.thumbnailCache, true)
    }

    override fun setTextResource(resource: Int) {
        val item = ref.element;
        val drawable: Drawable? = context.getDrawable(resource)
        ref.element = WidgetData(item.text, drawable, ref.element.textDirty, ref.element.drawableDirty, ref.element.clearDrawable, ref.element.clearText, ref.element.clearCallback, ref.element.contentDescription, ref.element.checkedDirty, ref.element.checked, ref.element.clickCallback, ref.element.actionId, ref.element.width, ref.element.bitmap, ref.element.bitmapDrawable, ref.element.thumbnailCache, ref.element.isAtLast)
    }

    override fun setBitmap(bitmap: Bitmap) {
        ref.element = WidgetData(ref.element.text, BitmapDrawable(context.resources, bitmap), ref.element.textDirty, ref.element.drawableDirty, ref.element.clearDrawable, ref.element.clearText, ref.element.clearCallback, ref.element.contentDescription, ref.element.checkedDirty, ref.element.checked, ref.element.clickCallback, ref.element.actionId, ref.element.width, ref.element.bitmap, ref.element.bitmapDrawable, ref.element.thumbnailCache, ref.element.isAtLast)
    }

    override fun clear() {
        ref.element = WidgetData(ref.element.text, ref.element.drawable, ref.element.textDirty, ref.element.drawableDirty, ref.element.clearDrawable, ref.element.clearText, false, ref.element.contentDescription, ref.element.checkedDirty, ref.element.checked, ref.element.clickCallback, ref.element.actionId, ref.element.width, ref.element.bitmap, ref.element.bitmapDrawable, ref.element.thumbnailCache, ref.element.isAtLast)
    }

    override fun setIconResource(resource: Int) {
        ref.element = WidgetData(ref.element.text, ref.element.drawable, ref.element.textDirty, ref.element.drawableDirty, ref.element.clearDrawable, ref.element.clearText, ref.element.clearCallback, context.getString(resource), ref.element.checkedDirty, ref.element.checked, ref.element.clickCallback, ref.element.actionId, ref.element.width, ref.element.bitmap, ref.element.bitmapDrawable, ref.element.thumbnailCache, ref.element.isAtLast)
    }
}
