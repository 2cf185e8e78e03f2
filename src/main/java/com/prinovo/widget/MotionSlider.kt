package com.prinovo.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * The editor's slider: a seek bar whose position is read and set as [value], over 0..[maxValue].
 */
class MotionSlider(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs) {
    val touchSlop: Int? by lazy(TouchSlopLambda(this))

    var value: Int
        get() = progress
        set(v) { progress = v }

    var maxValue: Int
        get() = max
        set(v) { max = v }
}
