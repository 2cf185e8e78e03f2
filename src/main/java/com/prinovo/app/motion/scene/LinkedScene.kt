package com.prinovo.app.motion.scene

/** Whether this nested-scene layer stands for a saved element or another project, which it is linked to. */
fun SceneElement.isElementOrLinkedProject(): Boolean = type == SceneElementType.Scene && linkedSceneUUID != null
