package app.thumbnails

import com.prinovo.app.motion.scene.SceneType

/**
 * The project list's filter: one tab (and one type button) per kind of project. The list's pages
 * follow the constants' order, and each constant stands for the [SceneType] of the same place.
 */
enum class FilterType {
    DEFAULT,
    SETTLEMENT,
    TRANSACTION;

    fun toSceneType(): SceneType = when (this) {
        DEFAULT -> SceneType.SCENE
        SETTLEMENT -> SceneType.ELEMENT
        TRANSACTION -> SceneType.PRESET
    }

    companion object {
        fun fromSceneType(type: SceneType): FilterType = when (type) {
            SceneType.SCENE -> DEFAULT
            SceneType.ELEMENT -> SETTLEMENT
            SceneType.PRESET -> TRANSACTION
        }
    }
}
