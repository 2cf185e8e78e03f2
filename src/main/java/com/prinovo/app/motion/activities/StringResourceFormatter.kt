/*
 * Formats the media_select_footer resource with the given number, looked up through the activity
 * on each call.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.R

class StringResourceFormatter(private val activity: EditActivity) : (Int) -> String {
    override fun invoke(number: Int): String = activity.getString(
        R.string.media_select_footer,
        number
    )
}
