package com.prinovo.app.motion.scene

import android.net.Uri
import ids.IdGenerator

/**
 * Builds an audio SceneElement with no nested or linked scene; each call takes the next engine
 * state id from IdGenerator.
 */
fun AudioElement(
    startTime: Int,
    endTime: Int,
    inTime: Int,
    outTime: Int,
    id: Long = 0L,
    loop: Boolean,
    label: String,
    gain: Keyable<Float> = keyable(1f),
    src: Uri
) = SceneElement(
    type = SceneElementType.Audio,
    startTime = startTime,
    endTime = endTime,
    id = id,
    engineState = EngineState(IdGenerator.nextId()),
    label = label,
    src = src,
    gain = gain,
    loop = loop,
    inTime = inTime,
    outTime = outTime,
    nestedScene = EMPTY_SCENE,
    linkedSceneUUID = null
)
