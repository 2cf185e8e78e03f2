package com.prinovo.app.motion.persist

import com.prinovo.app.motion.scene.SolidColor

// The project colours' values and labels (PersistUtilKt's extensions), in the call form that the
// project settings panel uses.

fun colorOf(key: PersistSettings.ColorKeyHolder): SolidColor = key.toSolidColor()!!

fun toSolidColor(key: PersistSettings.ColorKeyHolder): SolidColor = colorOf(key)

fun labelResId(key: PersistSettings.ColorKeyHolder): Int = key.labelResId()
