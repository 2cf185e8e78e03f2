/*
 * Exposes to Java as PlayerFactory a function that creates a ScenePlayerImpl as a
 * ScenePlayerControl, top-level by default.
 */
@file:JvmName("PlayerFactory")

package app.motion.playback

import android.content.Context
import com.prinovo.app.motion.scene.SceneHolder

fun create(contextTag : String, context : Context, sceneHolder : SceneHolder, topLevel : Boolean = true): ScenePlayerControl {
    return ScenePlayerImpl(contextTag, context, sceneHolder, topLevel)
}
