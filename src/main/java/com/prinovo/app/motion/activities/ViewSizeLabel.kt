/*
 * Builds a label of a view's width and height, separated by a comma after a decoded prefix. A null
 * view gives "null" for both values.
 */
package com.prinovo.app.motion.activities

import android.view.View
import util.StringDecoder

internal class ViewSizeLabel(private val view: View?) : Function0<String> {
    override fun invoke(): String {
        val stringBuilder = StringBuilder()
        val label = stringBuilder.append(StringDecoder.decode("", 145)).append(view?.width).append(',').append(view?.height).toString()

        return label
    }

}
