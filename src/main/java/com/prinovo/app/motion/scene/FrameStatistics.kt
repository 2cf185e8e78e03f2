package com.prinovo.app.motion.scene

/** What is active in the scene at [frame]: video layers, audio layers and the effects of the layers shown. */
fun Scene.statsForFrame(frame: Int): FrameStats {
    val time = (frame * 100000L / maxOf(1, framesPerHundredSeconds)).toInt()
    val active = elements.filter { time >= it.startTime && time < it.endTime && !it.hidden }
    return FrameStats(
        frame = frame,
        activeVideoLayers = active.count { it.fillVideo != null },
        activeAudioTracks = active.count { it.type == SceneElementType.Audio },
        activeEffects = active.flatMap { element -> element.visualEffects.values.map { it.toString() } },
    )
}
