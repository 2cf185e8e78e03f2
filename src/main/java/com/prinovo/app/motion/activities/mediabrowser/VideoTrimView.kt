package com.prinovo.app.motion.activities.mediabrowser

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The media browser's trim strip under the preview; the browser's layout holds it and its binding looks it up. */
class VideoTrimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
