package com.prinovo.app.motion.scene

import android.net.Uri
import app.path.Paint2
import app.path.PathBuilder
import ids.IdGenerator

/**
 * Create a SceneElement of type Drawing
 */
fun DrawingElement(
    transform: KeyableTransform, startTime: Int, endTime: Int,
    fillColor: Keyable<SolidColor> = keyable(SolidColor(1f,1f,1f,1f)),
    fillImage: Uri? = null, fillVideo : Uri? = null, id: Long = 0L, label: String = "",
    inTime : Int = 0, outTime: Int = Int.MAX_VALUE, fillType: FillType = FillType.INTRINSIC, loop: Boolean = false,
    blendingMode: BlendingMode = BlendingMode.NORMAL, drawing: Drawing = Drawing.EMPTY
) : SceneElement
{
    // Each call takes a new engine-state id from IdGenerator, separate from the element id, which
    // defaults to 0L. The nested scene is EMPTY_SCENE.
    return SceneElement(type = SceneElementType.Drawing, startTime = startTime , endTime = endTime, id = id ,
        engineState = EngineState(IdGenerator.nextId()),
        label = label, transform = transform,
        fillColor = fillColor, fillImage = fillImage, fillVideo = fillVideo,
        fillType = fillType, inTime = inTime, outTime = outTime, loop = loop,
        blendingMode = blendingMode, nestedScene = EMPTY_SCENE, drawing = drawing)
}


// Shared Paint and scratch path builder instances, reused instead of
// allocating new ones.
internal val paint : Paint2 = Paint2()

internal val scratchPath : PathBuilder = PathBuilder()
