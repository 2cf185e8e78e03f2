/*
 * Immutable bundle of edit settings; every field has a default, so EditEnv() gives mode 0 and null
 * for the rest.
 */
package com.prinovo.app.motion.scene

data class EditEnv(
    val editMode: Int = 0,
    val spoidLocation: Vector2D? = null,
    val spoidViewWH: Vector2D? = null,
    val spoidRenderPos: Vector2D? = null,
    val spoidCallback: ((Vector2D,SolidColor)->Unit)? = null,
    val editCategory: EditCategory? = null
)
