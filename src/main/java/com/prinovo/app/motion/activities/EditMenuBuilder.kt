/*
 * Fills the edit panel. The two re-timing items are added only for a nested scene or an
 * ELEMENT-type root. One thumbnail item follows, chosen by comparing thumbnailTime with the
 * current frame. The width is set last.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.R
import com.prinovo.app.motion.scene.SceneType
import com.prinovo.app.motion.scene.isEditingNestedScene
import com.prinovo.widget.WidgetBuilder
import editing.frameStart

/**
 * Adds the re-timing and thumbnail items to the panel
 */
internal class EditMenuBuilder(private val activity: EditActivity) : Function1<WidgetBuilder, Unit> {
    override fun invoke(builder: WidgetBuilder) {
        if (activity.sceneHolder.isEditingNestedScene || activity.sceneHolder.rootScene.type == SceneType.ELEMENT) {
            // The lf_sc item runs AnalyticsSceneAction, which moves the in-mark; the edit_scene
            // item runs RetimingSceneAction, which moves the out-mark.
            builder.addItem(R.string.lf_sc, AnalyticsSceneItem(activity))
            builder.addItem(R.string.edit_scene, RetimingItem(activity))
        }
        // Example: with thumbnailTime 40 and frameStart 41 the menu offers the set item; at
        // frameStart 40 it offers reset instead.
        if (activity.sceneHolder.scene.thumbnailTime != activity.frameStart) {
            builder.addItem(R.string.edit_set_thumbnail, ThumbnailItem(activity))
        } else {
            builder.addItem(R.string.edit_scene_reset, ResetSceneItem(activity))
        }
        // The width comes from a dimension resource, converted to pixels.
        builder.setWidth(activity.resources.getDimensionPixelSize(R.dimen.right_corner_menu_width))
    }
}
