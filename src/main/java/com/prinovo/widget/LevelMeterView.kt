package com.prinovo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The audio recorder's level meter in the editor's record controls (recorder_controls.xml). */
class LevelMeterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
