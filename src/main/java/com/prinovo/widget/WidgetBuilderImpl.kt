/*
 * Implements ViewSink by rebuilding the WidgetData on every call. Each method reads the current
 * value from the shared ObjectRef, copies all seventeen constructor arguments, substitutes one or
 * two of them, and writes the result back. The caller owns the ref and reads its element after the
 * builder block finishes, so the last call that touches a field decides its value.
 */
package com.prinovo.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import kotlin.jvm.internal.Ref

/**
 * The ref is shared with the code that created this object; apart from it, the only state kept
 * here is the context used for resource lookups.
 */
internal class WidgetBuilderImpl(private val ref: Ref.ObjectRef<WidgetData>, private val context: Context) : ViewSink {
    /**
     * Only stores the block in the action field; nothing here runs it.
     */
    override fun setCallback(action: () -> Unit) {
        ref.element = WidgetData(ref.element.state, ref.element.icon, ref.element.swatchColor, ref.element.checked, ref.element.centered, ref.element.separateBackground, ref.element.enabled, ref.element.label, ref.element.children, action, ref.element.changeListener, ref.element.value, ref.element.selected, ref.element.toggled, ref.element.hasIcon, ref.element.requiredBenefits, ref.element.hasCheck)
    }

    /**
     * Sets icon, the same field that setTextResource and setBitmap write, so whichever of the
     * three runs last decides the icon.
     */
    override fun setDrawable(drawable: Drawable) {
        ref.element = WidgetData(ref.element.state, drawable, ref.element.swatchColor, ref.element.checked, ref.element.centered, ref.element.separateBackground, ref.element.enabled, ref.element.label, ref.element.children, ref.element.action, ref.element.changeListener, ref.element.value, ref.element.selected, ref.element.toggled, ref.element.hasIcon, ref.element.requiredBenefits, ref.element.hasCheck)
    }

    /**
     * Stores the integer in value; no action is executed here.
     */
    override fun performAction(action: Int) {
        ref.element = WidgetData(ref.element.state, ref.element.icon, ref.element.swatchColor, ref.element.checked, ref.element.centered, ref.element.separateBackground, ref.element.enabled, ref.element.label, ref.element.children, ref.element.action, ref.element.changeListener, action, ref.element.selected, ref.element.toggled, ref.element.hasIcon, ref.element.requiredBenefits, ref.element.hasCheck)
    }

    /**
     * Writes the string to label, which setIconResource also overwrites.
     */
    override fun setText(string: String) {
        ref.element = WidgetData(ref.element.state, ref.element.icon, ref.element.swatchColor, ref.element.checked, ref.element.centered, ref.element.separateBackground, ref.element.enabled, string, ref.element.children, ref.element.action, ref.element.changeListener, ref.element.value, ref.element.selected, ref.element.toggled, ref.element.hasIcon, ref.element.requiredBenefits, ref.element.hasCheck)
    }

    /**
     * Sets two fields: checked becomes true only for HIGHLIGHT, while hasCheck becomes true for
     * any style. So setStyle(HIGHLIGHT) gives checked=true and hasCheck=true, and any other style
     * gives checked=false and hasCheck=true.
     */
    override fun setStyle(style: ContourItemStyle) {
        ref.element = WidgetData(ref.element.state, ref.element.icon, ref.element.swatchColor, style == ContourItemStyle.HIGHLIGHT, ref.element.centered, ref.element.separateBackground, ref.element.enabled, ref.element.label, ref.element.children, ref.element.action, ref.element.changeListener, ref.element.value, ref.element.selected, ref.element.toggled, ref.element.hasIcon, ref.element.requiredBenefits, true)
    }

    /**
     * Loads the resource as a drawable into icon, not label; a null from getDrawable leaves icon
     * null.
     */
    override fun setTextResource(resource: Int) {
        val item = ref.element;
        val drawable: Drawable? = context.getDrawable(resource)
        ref.element = WidgetData(item.state, drawable, ref.element.swatchColor, ref.element.checked, ref.element.centered, ref.element.separateBackground, ref.element.enabled, ref.element.label, ref.element.children, ref.element.action, ref.element.changeListener, ref.element.value, ref.element.selected, ref.element.toggled, ref.element.hasIcon, ref.element.requiredBenefits, ref.element.hasCheck)
    }

    /**
     * Wraps the bitmap in a BitmapDrawable built from the context's resources, so it is scaled for
     * the display density, then stores it as icon.
     */
    override fun setBitmap(bitmap: Bitmap) {
        ref.element = WidgetData(ref.element.state, BitmapDrawable(context.resources, bitmap), ref.element.swatchColor, ref.element.checked, ref.element.centered, ref.element.separateBackground, ref.element.enabled, ref.element.label, ref.element.children, ref.element.action, ref.element.changeListener, ref.element.value, ref.element.selected, ref.element.toggled, ref.element.hasIcon, ref.element.requiredBenefits, ref.element.hasCheck)
    }

    /**
     * Only sets enabled to false; every other field, including label and icon, is kept.
     */
    override fun clear() {
        ref.element = WidgetData(ref.element.state, ref.element.icon, ref.element.swatchColor, ref.element.checked, ref.element.centered, ref.element.separateBackground, false, ref.element.label, ref.element.children, ref.element.action, ref.element.changeListener, ref.element.value, ref.element.selected, ref.element.toggled, ref.element.hasIcon, ref.element.requiredBenefits, ref.element.hasCheck)
    }

    /**
     * Resolves the resource as a string and stores it in label; getString throws
     * Resources.NotFoundException for an unknown id.
     */
    override fun setIconResource(resource: Int) {
        ref.element = WidgetData(ref.element.state, ref.element.icon, ref.element.swatchColor, ref.element.checked, ref.element.centered, ref.element.separateBackground, ref.element.enabled, context.getString(resource), ref.element.children, ref.element.action, ref.element.changeListener, ref.element.value, ref.element.selected, ref.element.toggled, ref.element.hasIcon, ref.element.requiredBenefits, ref.element.hasCheck)
    }
}
