package com.prinovo.app.motion.easing

import androidx.annotation.ColorRes

/** How a curve handle is drawn: its fill and outline colours (resources), hollow or filled. */
data class HandleStyle(@ColorRes val fillColor: Int, @ColorRes val strokeColor: Int, val hollow: Boolean)
