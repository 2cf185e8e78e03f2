package com.prinovo.app.motion.scene

/**
 * Stand-in for the GPU renderer's font set-up, which is not rebuilt here: the renderer's stand-in draws
 * text through SceneThumbnailMaker with the platform's fonts, so there is no font handler to install.
 */
fun initGlobalFontHandler() {}
