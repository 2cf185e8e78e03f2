/*
 * Holds one guide step: an optional title, a required description, and an optional image resource
 * id, tint color and layer name, each returned unchanged by a getter.
 */
package com.prinovo.app.motion.tutorial

data class TutorialCommonGuideItem(private val title: String?, private val desc: String, private val resId: Int?, private val tintColor: Int?, private val layerName: String?) {

    fun getBgColor(): Int? {
        return tintColor
    }

    /**
     * Returns layerName under this name, so it is null whenever no layer name was given.
     */
    fun getBottomDescription(): String? {
        return layerName
    }

    fun getTitle(): String? {
        return title
    }

    fun getDescription(): String {
        return desc
    }

    fun getImageRes(): Int? {
        return resId
    }

}
