@file:JvmName("SliderCalls")

package com.prinovo.app.motion.scene.userparam

// The slider conversions in the forms some callers use.

fun SliderType.calcSliderTypeValueForSaving(value: Float): Float = calcSliderTypeValueForSaving(this, value)

fun SliderType.calcSliderTypeValueForViewing(value: Float): Float = calcSliderTypeValueForViewing(this, value)

fun format(sliderType: SliderType, value: Float): String = sliderType.format(value)
