package com.prinovo.app.motion.tutorial

data class TutorialCommonGuideItem(private val title: String?, private val desc: String, private val imgName: Int?, private val bgColor: Int?, private val bottomDesc: String?) {

    fun getBgColor(): Int? {
        return bgColor
    }

    fun getBottomDescription(): String? {
        return bottomDesc
    }

    fun getTitle(): String? {
        return title
    }

    fun getDescription(): String {
        return desc
    }

    fun getImageRes(): Int? {
        return imgName
    }

}
