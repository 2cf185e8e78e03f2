package com.prinovo.app.motion.activities.audiobrowser

import android.graphics.drawable.Drawable
import com.prinovo.app.motion.persist.PersistSettings.BrowserMode

/** One entry of the audio browser's category list: the mode it opens, its label, icon and item count. */
data class AudioCategoryItem(
    val mode: BrowserMode,
    val title: String,
    val icon: Drawable?,
    val count: Int
)
