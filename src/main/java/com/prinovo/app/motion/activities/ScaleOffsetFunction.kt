/*
 * A linear map that returns v times scale plus offset. For example, v 2, scale 3 and offset 1 give
 * 7.
 */
package com.prinovo.app.motion.activities

internal class ScaleOffsetFunction(private val scale: Float, private val offset: Float) : Function1<Float, Float?> {
    override fun invoke(v: Float): Float? = (v*scale)+offset
}
