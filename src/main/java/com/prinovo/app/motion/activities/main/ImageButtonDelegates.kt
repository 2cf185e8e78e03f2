/*
 * Holds an image button together with a width, a height and its delegate views.
 */
package com.prinovo.app.motion.activities.main

import android.view.View
import android.widget.ImageButton

class ImageButtonDelegates(
    val button: ImageButton,
    val width: Int,
    val height: Int,
    val delegates: List<View>
)
