package com.prinovo.app.motion.easing

import com.prinovo.app.motion.R

/** The icon that the easing panel shows for this easing's kind. */
fun Easing.getIcon(): Int = when {
    this is StepEasing -> R.drawable.word_seventh
    this is ElasticStepEasing -> R.drawable.word_ninth
    this == CubicBezierEasing.EASE_IN -> R.drawable.word_fourth
    this == CubicBezierEasing.EASE_OUT -> R.drawable.word_fifth
    this is CubicBezierEasing -> R.drawable.word_sixth
    else -> R.drawable.word_third
}

/** The name of [easing]'s kind, as lists show it. */
fun getLabelResource(easing: Easing): Int = when (easing) {
    is StepEasing -> R.string.easing_steps
    is ElasticStepEasing -> R.string.easing_elastic
    is CubicBezierEasing -> R.string.easing_curve
    else -> R.string.easing_linear
}
